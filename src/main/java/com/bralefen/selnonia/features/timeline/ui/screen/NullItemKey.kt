/*
 * Function that returns null for any element it is given.
 */
package com.bralefen.selnonia.features.timeline.ui.screen

import kotlin.jvm.functions.Function1

public object NullItemKey : Function1<Any?, Void?> {
    override fun invoke(element: Any?): Void? = null
}
