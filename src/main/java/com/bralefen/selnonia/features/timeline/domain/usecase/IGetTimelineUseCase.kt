package com.bralefen.selnonia.features.timeline.domain.usecase

import com.bralefen.selnonia.features.timeline.domain.model.TimelineItemDomain
import kotlinx.coroutines.flow.Flow

/** Entries and checkpoints as one list, newest date first, emitted again after each change. */
interface IGetTimelineUseCase {
    operator fun invoke(): Flow<List<TimelineItemDomain>>
}
