package com.bralefen.selnonia.features.timeline.data

import com.bralefen.selnonia.desktop.AppPaths
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * One kind of journal item kept as a JSON list in [AppPaths.dataDir]: read once, held in memory and
 * rewritten after each change. Ids are unique within the file; a new item gets a random positive id,
 * so the new items of two devices of one account don't share one when they sync.
 */
class JsonFileStore<T>(
    fileName: String,
    serializer: KSerializer<T>,
    private val idOf: (T) -> Long,
    private val withId: (T, Long) -> T,
    private val modifiedAtOf: (T) -> Instant,
) {
    private val file = File(AppPaths.dataDir, fileName)
    private val listSerializer = ListSerializer(serializer)
    private val mutex = Mutex()
    private val _items = MutableStateFlow(
        if (file.exists()) json.decodeFromString(listSerializer, file.readText()) else emptyList(),
    )
    val items: StateFlow<List<T>> = _items.asStateFlow()

    fun get(id: Long): T? = _items.value.firstOrNull { idOf(it) == id }

    suspend fun save(item: T): T = change { list ->
        val stored = if (idOf(item) != 0L) item else {
            withId(item, generateSequence { Random.nextLong(1, Long.MAX_VALUE) }.first { id -> list.none { idOf(it) == id } })
        }
        list.filterNot { idOf(it) == idOf(stored) } + stored to stored
    }

    suspend fun delete(id: Long) = change { list -> list.filterNot { idOf(it) == id } to Unit }

    /** Keeps the incoming ids; an existing item is replaced only by one with a newer modifiedAt. */
    suspend fun upsertAll(incoming: List<T>): Int = change { list ->
        val byId = list.associateBy(idOf).toMutableMap()
        var stored = 0
        for (item in incoming) {
            val current = byId[idOf(item)]
            if (current == null || modifiedAtOf(item) > modifiedAtOf(current)) {
                byId[idOf(item)] = item
                stored++
            }
        }
        byId.values.toList() to stored
    }

    /** Applies [update] to the list, writes the file, then publishes the new list. */
    private suspend fun <R> change(update: (List<T>) -> Pair<List<T>, R>): R = mutex.withLock {
        val (next, result) = update(_items.value)
        withContext(Dispatchers.IO) { file.writeText(json.encodeToString(listSerializer, next)) }
        _items.value = next
        result
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
