package com.bralefen.selnonia.features.core.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launches a countdown coroutine on [scope] that calls [onTick] every second.
 * Counts down from [totalSeconds] to 0. The initial [onTick] call with [totalSeconds] value fires immediately.
 */
fun startCooldown(
    scope: CoroutineScope,
    totalSeconds: Int,
    onTick: (Int) -> Unit,
): Job = scope.launch {
    var remaining = totalSeconds
    // onTick gets seconds, seconds-1, …, 0, so seconds+1 calls in all; zero or negative gives one
    // call.
    onTick(remaining)
    while (remaining > 0) {
        delay(1_000L)
        remaining--
        onTick(remaining)
    }
}
