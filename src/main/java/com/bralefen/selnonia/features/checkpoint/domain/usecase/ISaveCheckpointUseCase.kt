package com.bralefen.selnonia.features.checkpoint.domain.usecase

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain

/** Stores a new (id 0) or edited checkpoint and returns it as stored. */
interface ISaveCheckpointUseCase {
    suspend operator fun invoke(checkpoint: CheckpointDomain): CheckpointDomain
}
