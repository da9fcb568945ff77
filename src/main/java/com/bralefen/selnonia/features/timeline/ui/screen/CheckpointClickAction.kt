/*
 * Click handler that passes the held checkpoint's id to the callback; the cast throws
 * ClassCastException if the item is not a Checkpoint.
 */
package com.bralefen.selnonia.features.timeline.ui.screen

import com.bralefen.selnonia.features.timeline.domain.model.TimelineItemDomain

internal class CheckpointClickAction(
    private val onCheckpointClick: (Long) -> Unit,
    private val item: TimelineItemDomain,
) : () -> Unit {
    override fun invoke() {
        onCheckpointClick((item as TimelineItemDomain.Checkpoint).id)
    }
}
