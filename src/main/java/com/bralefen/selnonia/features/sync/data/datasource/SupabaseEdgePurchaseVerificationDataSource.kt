/*
 * Sends a purchase's platform, token and product id to a Supabase Edge Function and returns only
 * success or a DataError. The request is serialized with snake_case keys for the token and product
 * id, the function's reply is not read, and the call runs inside safeSupabaseCall.
 */
package com.bralefen.selnonia.features.sync.data.datasource

import com.bralefen.selnonia.features.core.error.data.safeSupabaseCall
import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.datasource.PurchaseVerificationDataSource
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Calls the `verify-purchase` Supabase Edge Function to validate a purchase
 * for the caller. Errors are mapped to [DataError.Remote] by the shared
 * Supabase call wrapper.
 */
class SupabaseEdgePurchaseVerificationDataSource(
    private val supabase: SupabaseClient
) : PurchaseVerificationDataSource {

    override suspend fun verify(
        platform: String,
        purchaseToken: String,
        productId: String,
    ): Result<Unit, DataError> {
        return safeSupabaseCall("purchase.verify") {
            supabase.functions.invoke(
                function = FUNCTION_NAME,
                body = VerifyRequest(
                    platform = platform,
                    purchaseToken = purchaseToken,
                    productId = productId,
                )
            )
            // The invoke response is discarded, so success carries no data and only a failed call
            // signals a rejected verification.
            Unit
        }
    }

    /**
     * The JSON body becomes {"platform", "purchase_token", "product_id"}. Renaming a property
     * leaves its SerialName key unchanged.
     */
    @Serializable
    private data class VerifyRequest(
        val platform: String,
        @SerialName("purchase_token") val purchaseToken: String,
        @SerialName("product_id") val productId: String,
    )

    private companion object {
        /**
         * This must match the deployed function's name exactly.
         */
        const val FUNCTION_NAME = "verify-purchase"
    }
}
