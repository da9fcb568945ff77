package com.bralefen.selnonia.features.applock.ui.screen

import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Consumes every pointer event in this area so it does not reach the
 * elements underneath.
 */
internal suspend fun PointerInputScope.consumePointerEvents() {
    awaitPointerEventScope {
        // Never returns on its own; it stops only when the enclosing pointerInput coroutine is
        // cancelled.
        while (true) {
            val event = awaitPointerEvent()
            event.changes.forEach { it.consume() }
        }
    }
}
