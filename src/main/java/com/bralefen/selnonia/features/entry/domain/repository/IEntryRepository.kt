package com.bralefen.selnonia.features.entry.domain.repository

import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import kotlinx.coroutines.flow.Flow

/** Local store of the journal's entries. */
interface IEntryRepository {
    /** Every entry, emitted again after each change. */
    fun observeAll(): Flow<List<EntryDomain>>

    suspend fun getById(id: Long): EntryDomain?

    /** Inserts when [entry]'s id is 0 (a new unique id is given), else replaces it; returns what was stored. */
    suspend fun save(entry: EntryDomain): EntryDomain

    suspend fun delete(id: Long)

    /** Stores entries that keep their ids (from sync): an existing id is replaced only by a newer modifiedAt. Returns how many were stored. */
    suspend fun upsertAll(entries: List<EntryDomain>): Int
}
