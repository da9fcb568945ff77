/*
 * Click handler that sends the held entry's id to the callback; the cast throws if the item is not
 * an Entry.
 */
package com.bralefen.selnonia.features.timeline.ui.screen

import com.bralefen.selnonia.features.timeline.domain.model.TimelineItemDomain

internal class EntryClickAction(
    private val onEntryClick: (Long) -> Unit,
    private val item: TimelineItemDomain,
) : () -> Unit {
    override fun invoke() {
        onEntryClick((item as TimelineItemDomain.Entry).id)
    }
}
