/*
 * Sealed set of the timeline screen's user actions, so a `when` over them can cover every case.
 */
package com.bralefen.selnonia.features.timeline.ui.state

sealed interface TimelineEvent {
    data object ToggleFab : TimelineEvent
    data object DismissFab : TimelineEvent
    data object DismissAppLockHint : TimelineEvent
}
