package com.bralefen.selnonia.features.sync.domain.datasource

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result

interface AccountDeletionDataSource {
    /** Deletes the signed-in account and its data on the server. */
    suspend fun deleteAccount(): Result<Unit, DataError>
}
