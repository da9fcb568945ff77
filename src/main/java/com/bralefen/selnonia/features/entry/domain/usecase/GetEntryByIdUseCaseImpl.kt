/*
 * Looks up one entry by id through the repository, returning null when nothing is stored under
 * that id.
 */
package com.bralefen.selnonia.features.entry.domain.usecase

import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import com.bralefen.selnonia.features.entry.domain.repository.IEntryRepository

class GetEntryByIdUseCaseImpl(
    private val repository: IEntryRepository,
) : IGetEntryByIdUseCase {
    override suspend operator fun invoke(id: Long): EntryDomain? = repository.getById(id)
}
