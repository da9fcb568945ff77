package com.bralefen.selnonia.features.timeline.domain.model

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.entry.domain.model.EntryDomain

/** One row of the timeline: an entry or a checkpoint. */
sealed interface TimelineItemDomain {
    val id: Long

    data class Entry(val entry: EntryDomain) : TimelineItemDomain {
        override val id: Long get() = entry.id
    }

    data class Checkpoint(val checkpoint: CheckpointDomain) : TimelineItemDomain {
        override val id: Long get() = checkpoint.id
    }
}
