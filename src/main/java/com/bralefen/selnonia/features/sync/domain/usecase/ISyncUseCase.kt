package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.model.SyncResult

/** Exchanges the journal's changes since the last sync with the signed-in account. */
interface ISyncUseCase {
    suspend operator fun invoke(): Result<SyncResult, DataError>
}
