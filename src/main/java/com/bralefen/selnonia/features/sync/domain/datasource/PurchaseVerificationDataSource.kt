package com.bralefen.selnonia.features.sync.domain.datasource

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result

interface PurchaseVerificationDataSource {
    /** Asks the server to check a store purchase and credit it to the signed-in account. */
    suspend fun verify(platform: String, purchaseToken: String, productId: String): Result<Unit, DataError>
}
