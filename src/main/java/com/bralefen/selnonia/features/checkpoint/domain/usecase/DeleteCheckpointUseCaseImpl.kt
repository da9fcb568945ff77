/*
 * Deletes a checkpoint by id by passing the call straight to the repository, with no checks of its
 * own.
 */
package com.bralefen.selnonia.features.checkpoint.domain.usecase

import com.bralefen.selnonia.features.checkpoint.domain.repository.ICheckpointRepository

class DeleteCheckpointUseCaseImpl(
    private val repository: ICheckpointRepository,
) : IDeleteCheckpointUseCase {
    override suspend operator fun invoke(id: Long) = repository.delete(id)
}
