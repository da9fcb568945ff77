/*
 * Hands out the repository's flow of all checkpoints unchanged, so callers get the full list again
 * after every change the repository reports.
 */
package com.bralefen.selnonia.features.checkpoint.domain.usecase

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.checkpoint.domain.repository.ICheckpointRepository
import kotlinx.coroutines.flow.Flow

class GetCheckpointsUseCaseImpl(
    private val repository: ICheckpointRepository,
) : IGetCheckpointsUseCase {
    override operator fun invoke(): Flow<List<CheckpointDomain>> = repository.observeAll()
}
