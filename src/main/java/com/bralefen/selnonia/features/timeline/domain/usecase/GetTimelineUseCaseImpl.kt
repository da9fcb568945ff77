package com.bralefen.selnonia.features.timeline.domain.usecase

import com.bralefen.selnonia.features.checkpoint.domain.usecase.IGetCheckpointsUseCase
import com.bralefen.selnonia.features.entry.domain.usecase.IGetEntriesUseCase
import com.bralefen.selnonia.features.timeline.domain.model.TimelineItemDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetTimelineUseCaseImpl(
    private val getEntries: IGetEntriesUseCase,
    private val getCheckpoints: IGetCheckpointsUseCase,
) : IGetTimelineUseCase {
    override operator fun invoke(): Flow<List<TimelineItemDomain>> =
        getEntries().combine(getCheckpoints()) { entries, checkpoints ->
            val items = entries.map { TimelineItemDomain.Entry(it) } +
                checkpoints.map { TimelineItemDomain.Checkpoint(it) }
            items.sortedByDescending { item ->
                when (item) {
                    is TimelineItemDomain.Entry -> item.entry.date
                    is TimelineItemDomain.Checkpoint -> item.checkpoint.date
                }
            }
        }
}
