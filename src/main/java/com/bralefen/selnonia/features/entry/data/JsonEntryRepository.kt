/*
 * Implements the entry repository by handing every call to one JsonFileStore kept in entries.json,
 * which also supplies the observed list.
 */
package com.bralefen.selnonia.features.entry.data

import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import com.bralefen.selnonia.features.entry.domain.repository.IEntryRepository
import com.bralefen.selnonia.features.timeline.data.JsonFileStore
import kotlinx.coroutines.flow.Flow

/** Entries kept in entries.json in the data folder. */
class JsonEntryRepository : IEntryRepository {
    /**
     * The store is given accessors instead of knowing EntryDomain: idOf reads an id, withId
     * returns a copy carrying a new id, and modifiedAtOf gives the time that upsertAll compares.
     */
    private val store = JsonFileStore(
        fileName = "entries.json",
        serializer = EntryDomain.serializer(),
        idOf = EntryDomain::id,
        withId = { entry, id -> entry.copy(id = id) },
        modifiedAtOf = EntryDomain::modifiedAt,
    )

    override fun observeAll(): Flow<List<EntryDomain>> = store.items

    override suspend fun getById(id: Long): EntryDomain? = store.get(id)

    override suspend fun save(entry: EntryDomain): EntryDomain = store.save(entry)

    override suspend fun delete(id: Long) = store.delete(id)

    override suspend fun upsertAll(entries: List<EntryDomain>): Int = store.upsertAll(entries)
}
