/*
 * Looks up one checkpoint by forwarding the id to the repository, so it returns null exactly when
 * the repository finds none.
 */
package com.bralefen.selnonia.features.checkpoint.domain.usecase

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.checkpoint.domain.repository.ICheckpointRepository

class GetCheckpointByIdUseCaseImpl(
    private val repository: ICheckpointRepository,
) : IGetCheckpointByIdUseCase {
    override suspend operator fun invoke(id: Long): CheckpointDomain? = repository.getById(id)
}
