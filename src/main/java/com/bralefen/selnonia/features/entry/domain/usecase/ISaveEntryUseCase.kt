package com.bralefen.selnonia.features.entry.domain.usecase

import com.bralefen.selnonia.features.entry.domain.model.EntryDomain

/** Stores a new (id 0) or edited entry and returns it as stored. */
interface ISaveEntryUseCase {
    suspend operator fun invoke(entry: EntryDomain): EntryDomain
}
