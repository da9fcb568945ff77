/*
 * Checks JsonEntryRepository over a fresh data directory per test. New repository instances stand
 * in for restarts. It checks that a checkpoint saved by JsonCheckpointRepository in the same
 * directory survives entry writes, and that upsertAll keeps incoming ids and replaces only with
 * later edits.
 */
package com.bralefen.selnonia.features.entry.data

import com.bralefen.selnonia.desktop.AppPaths
import com.bralefen.selnonia.features.checkpoint.data.JsonCheckpointRepository
import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import kotlin.io.path.createTempDirectory
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import kotlinx.datetime.Instant

class JsonEntryRepositoryTest {
    private val t0 = Instant.parse("2026-01-01T10:00:00Z")

    /**
     * With the default id of 0, save assigns an id, which the first test relies on when it deletes
     * first.id.
     */
    private fun entry(id: Long = 0L, title: String, modifiedAt: Instant = t0) =
        EntryDomain(id = id, title = title, content = "", date = t0, createdAt = t0, modifiedAt = modifiedAt)

    @BeforeTest
    fun useTempDataDir() {
        System.setProperty(AppPaths.DATA_DIR_PROPERTY, createTempDirectory().toString())
    }

    @Test
    fun storedItemsSurviveARestartAndNewIdsStayUnique() = runTest {
        val repository = JsonEntryRepository()
        val first = repository.save(entry(title = "one"))
        repository.save(entry(title = "two"))
        repository.delete(first.id)
        JsonCheckpointRepository().save(
            CheckpointDomain(title = "cp", moment = "m", date = t0, createdAt = t0, modifiedAt = t0),
        )

        val restarted = JsonEntryRepository()
        restarted.save(entry(title = "three"))

        val items = restarted.observeAll().first()
        assertEquals(listOf("two", "three"), items.map { it.title })
        // Ids stay positive and distinct after the restart, even though an earlier id was deleted.
        assertTrue(items.all { it.id > 0 } && items[0].id != items[1].id)
        assertEquals(listOf("cp"), JsonCheckpointRepository().observeAll().first().map { it.title })
    }

    @Test
    fun upsertAllKeepsIdsAndReplacesOnlyWithNewerEdits() = runTest {
        val repository = JsonEntryRepository()
        repository.upsertAll(listOf(entry(id = 5, title = "local", modifiedAt = t0)))

        val stored = repository.upsertAll(
            listOf(
                entry(id = 5, title = "older", modifiedAt = Instant.parse("2025-12-31T10:00:00Z")),
                entry(id = 9, title = "remote"),
            ),
        )
        repository.upsertAll(listOf(entry(id = 5, title = "newer", modifiedAt = Instant.parse("2026-01-02T10:00:00Z"))))

        // Of the two incoming items, only id 9 was stored: id 5's copy was older than the local
        // one.
        assertEquals(1, stored)
        // A copy with a later modifiedAt replaces the stored item under the same id.
        assertEquals("newer", repository.getById(5)?.title)
        assertEquals("remote", repository.getById(9)?.title)
    }
}
