package com.bralefen.selnonia.features.checkpoint.domain.repository

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import kotlinx.coroutines.flow.Flow

/** Local store of the journal's checkpoints. */
interface ICheckpointRepository {
    /** Every checkpoint, emitted again after each change. */
    fun observeAll(): Flow<List<CheckpointDomain>>

    suspend fun getById(id: Long): CheckpointDomain?

    /** Inserts when [checkpoint]'s id is 0 (a new unique id is given), else replaces it; returns what was stored. */
    suspend fun save(checkpoint: CheckpointDomain): CheckpointDomain

    suspend fun delete(id: Long)

    /** Stores checkpoints that keep their ids (from sync): an existing id is replaced only by a newer modifiedAt. Returns how many were stored. */
    suspend fun upsertAll(checkpoints: List<CheckpointDomain>): Int
}
