package com.bralefen.selnonia.features.checkpoint.domain.usecase

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain

/** The stored checkpoint with this id, or null when there is none. */
interface IGetCheckpointByIdUseCase {
    suspend operator fun invoke(id: Long): CheckpointDomain?
}
