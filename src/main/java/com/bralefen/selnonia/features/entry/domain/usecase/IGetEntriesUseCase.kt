package com.bralefen.selnonia.features.entry.domain.usecase

import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import kotlinx.coroutines.flow.Flow

/** Every stored entry, emitted again after each change. */
interface IGetEntriesUseCase {
    operator fun invoke(): Flow<List<EntryDomain>>
}
