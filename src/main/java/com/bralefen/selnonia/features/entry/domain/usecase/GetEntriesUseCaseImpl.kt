/*
 * Returns the repository's observeAll flow unchanged, so collectors get every entry again after
 * each change, with no filtering or sorting.
 */
package com.bralefen.selnonia.features.entry.domain.usecase

import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import com.bralefen.selnonia.features.entry.domain.repository.IEntryRepository
import kotlinx.coroutines.flow.Flow

class GetEntriesUseCaseImpl(
    private val repository: IEntryRepository,
) : IGetEntriesUseCase {
    override operator fun invoke(): Flow<List<EntryDomain>> = repository.observeAll()
}
