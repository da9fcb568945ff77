/*
 * Maps a list index to the key the given function returns for that item; an index outside the list
 * throws.
 */
package com.bralefen.selnonia.features.timeline.ui.screen

import com.bralefen.selnonia.features.timeline.domain.model.TimelineItemDomain

import kotlin.jvm.functions.Function1

public class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<TimelineItemDomain>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? = key(items[index])
}
