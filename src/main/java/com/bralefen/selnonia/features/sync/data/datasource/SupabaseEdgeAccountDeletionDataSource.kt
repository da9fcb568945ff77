package com.bralefen.selnonia.features.sync.data.datasource

import com.bralefen.selnonia.features.core.error.data.safeSupabaseCall
import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.datasource.AccountDeletionDataSource
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions

/**
 * Invokes the server-side `delete-account` Edge Function.
 *
 * A successful response yields [Result.Success]; any failure of the call
 * (for example a `RestException`) is mapped by [safeSupabaseCall] to a
 * [DataError], where a 403 carrying Postgres `42501` becomes
 * [DataError.Remote.TrialExpired].
 */
class SupabaseEdgeAccountDeletionDataSource(
    private val supabase: SupabaseClient,
) : AccountDeletionDataSource {

    override suspend fun deleteAccount(): Result<Unit, DataError> = safeSupabaseCall("account.delete") {
        // The lambda's expected type is Unit, so the response body is discarded; success depends
        // only on the call not throwing.
        supabase.functions.invoke(FUNCTION_NAME)
    }

    private companion object {
        /**
         * Must match the deployed Edge Function's name exactly, or the invocation fails.
         */
        const val FUNCTION_NAME = "delete-account"
    }
}
