/*
 * Saves a checkpoint by forwarding it to the repository, so the id-0 insert rule and the returned
 * copy come straight from there.
 */
package com.bralefen.selnonia.features.checkpoint.domain.usecase

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.checkpoint.domain.repository.ICheckpointRepository

class SaveCheckpointUseCaseImpl(
    private val repository: ICheckpointRepository,
) : ISaveCheckpointUseCase {
    override suspend operator fun invoke(checkpoint: CheckpointDomain): CheckpointDomain =
        repository.save(checkpoint)
}
