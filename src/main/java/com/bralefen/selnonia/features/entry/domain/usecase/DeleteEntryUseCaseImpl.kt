/*
 * Deletes an entry by id by passing the call straight to the entry repository.
 */
package com.bralefen.selnonia.features.entry.domain.usecase

import com.bralefen.selnonia.features.entry.domain.repository.IEntryRepository

class DeleteEntryUseCaseImpl(
    private val repository: IEntryRepository,
) : IDeleteEntryUseCase {
    override suspend operator fun invoke(id: Long) = repository.delete(id)
}
