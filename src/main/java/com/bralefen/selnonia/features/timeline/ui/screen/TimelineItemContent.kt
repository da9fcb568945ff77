/*
 * Renders one timeline item as an entry card or a checkpoint card depending on its type, and gives
 * each card a click handler that reports the item's id.
 */
package com.bralefen.selnonia.features.timeline.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.bralefen.selnonia.features.timeline.domain.model.TimelineItemDomain

@Composable
fun TimelineItemContent(
    item: TimelineItemDomain,
    onEntryClick: (entryId: Long) -> Unit,
    onCheckpointClick: (checkpointId: Long) -> Unit,
) {
    when (item) {
        is TimelineItemDomain.Entry -> {
            // Remembered per callback and item, so recomposition reuses the same handler until
            // either changes; this branch ensures the cast inside always succeeds.
            val onClick = remember(onEntryClick, item) {
                EntryClickAction(onEntryClick, item)
            }
            EntryTimelineCard(
                entry = item,
                onClick = onClick,
            )
        }
        is TimelineItemDomain.Checkpoint -> {
            val onClick = remember(onCheckpointClick, item) {
                CheckpointClickAction(onCheckpointClick, item)
            }
            CheckpointTimelineCard(
                checkpoint = item,
                onClick = onClick,
            )
        }
    }
}
