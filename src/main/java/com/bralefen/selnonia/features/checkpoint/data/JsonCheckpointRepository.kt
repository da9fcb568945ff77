/*
 * Stores checkpoints by passing every call to a generic JSON file store set up for one file. The
 * repository keeps no state of its own.
 */
package com.bralefen.selnonia.features.checkpoint.data

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.checkpoint.domain.repository.ICheckpointRepository
import com.bralefen.selnonia.features.timeline.data.JsonFileStore
import kotlinx.coroutines.flow.Flow

/** Checkpoints kept in checkpoints.json in the data folder. */
class JsonCheckpointRepository : ICheckpointRepository {
    /**
     * The store is told how to read an id, how to copy a checkpoint with a new id, and how to read
     * modifiedAt. The interface's id-0 insert rule and newer-wins upsert rule need these.
     */
    private val store = JsonFileStore(
        fileName = "checkpoints.json",
        serializer = CheckpointDomain.serializer(),
        idOf = CheckpointDomain::id,
        withId = { checkpoint, id -> checkpoint.copy(id = id) },
        modifiedAtOf = CheckpointDomain::modifiedAt,
    )

    override fun observeAll(): Flow<List<CheckpointDomain>> = store.items

    override suspend fun getById(id: Long): CheckpointDomain? = store.get(id)

    override suspend fun save(checkpoint: CheckpointDomain): CheckpointDomain = store.save(checkpoint)

    override suspend fun delete(id: Long) = store.delete(id)

    override suspend fun upsertAll(checkpoints: List<CheckpointDomain>): Int = store.upsertAll(checkpoints)
}
