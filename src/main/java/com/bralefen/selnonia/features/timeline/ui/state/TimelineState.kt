/*
 * Immutable snapshot of the timeline screen; by default it is loading with no items, a collapsed
 * FAB and a hidden app-lock hint.
 */
package com.bralefen.selnonia.features.timeline.ui.state

import com.bralefen.selnonia.features.timeline.domain.model.TimelineItemDomain

data class TimelineState(
    val items: List<TimelineItemDomain> = emptyList(),
    val isLoading: Boolean = true,
    val isFabExpanded: Boolean = false,
    val showAppLockHint: Boolean = false,
)
