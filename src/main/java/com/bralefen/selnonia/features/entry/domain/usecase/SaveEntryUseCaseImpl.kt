/*
 * Saves an entry through the repository and returns the stored copy, which for a new entry carries
 * its assigned id.
 */
package com.bralefen.selnonia.features.entry.domain.usecase

import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import com.bralefen.selnonia.features.entry.domain.repository.IEntryRepository

class SaveEntryUseCaseImpl(
    private val repository: IEntryRepository,
) : ISaveEntryUseCase {
    override suspend operator fun invoke(entry: EntryDomain): EntryDomain = repository.save(entry)
}
