package com.bralefen.selnonia.features.checkpoint.domain.usecase

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import kotlinx.coroutines.flow.Flow

/** Every stored checkpoint, emitted again after each change. */
interface IGetCheckpointsUseCase {
    operator fun invoke(): Flow<List<CheckpointDomain>>
}
