/*
 * Checks that GetTimelineUseCaseImpl merges the entry and checkpoint lists from its two use cases
 * into one list ordered by date, newest first. The fakes emit each list once, so first() reads the
 * only merged result.
 */
package com.bralefen.selnonia.features.timeline.domain.usecase

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.checkpoint.domain.usecase.IGetCheckpointsUseCase
import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import com.bralefen.selnonia.features.entry.domain.usecase.IGetEntriesUseCase
import com.bralefen.selnonia.features.timeline.domain.model.TimelineItemDomain
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import kotlinx.datetime.Instant

class GetTimelineUseCaseImplTest {
    /**
     * Builds the date by pasting d after "0", so only days 1 to 9 give a valid instant.
     */
    private fun day(d: Int) = Instant.parse("2026-01-0${d}T10:00:00Z")

    private fun entry(id: Long, d: Int) =
        EntryDomain(id = id, title = "e$id", content = "", date = day(d), createdAt = day(d), modifiedAt = day(d))

    private fun checkpoint(id: Long, d: Int) =
        CheckpointDomain(id = id, title = "c$id", moment = "", date = day(d), createdAt = day(d), modifiedAt = day(d))

    @Test
    fun entriesAndCheckpointsAreMergedNewestFirst() = runTest {
        val getEntries = object : IGetEntriesUseCase {
            // Entries arrive oldest first and checkpoints newest first, so the final order must
            // come from the use case.
            override fun invoke() = flowOf(listOf(entry(1, 1), entry(2, 4)))
        }
        val getCheckpoints = object : IGetCheckpointsUseCase {
            override fun invoke() = flowOf(listOf(checkpoint(1, 3), checkpoint(2, 2)))
        }

        val timeline = GetTimelineUseCaseImpl(getEntries, getCheckpoints)().first()

        // Entry and checkpoint ids overlap (1 and 2) and all four items are kept, so the merge
        // does not drop items by id across the two kinds.
        assertEquals(
            listOf("e2", "c1", "c2", "e1"),
            timeline.map {
                when (it) {
                    is TimelineItemDomain.Entry -> it.entry.title
                    is TimelineItemDomain.Checkpoint -> it.checkpoint.title
                }
            },
        )
    }
}
