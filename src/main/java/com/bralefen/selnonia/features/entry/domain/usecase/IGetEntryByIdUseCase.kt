package com.bralefen.selnonia.features.entry.domain.usecase

import com.bralefen.selnonia.features.entry.domain.model.EntryDomain

/** The stored entry with this id, or null when there is none. */
interface IGetEntryByIdUseCase {
    suspend operator fun invoke(id: Long): EntryDomain?
}
