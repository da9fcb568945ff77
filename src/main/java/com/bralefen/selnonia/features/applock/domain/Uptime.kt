package com.bralefen.selnonia.features.applock.domain

/** Monotonic clock in milliseconds, derived from `System.nanoTime()`. */
internal fun elapsedRealtimeMillis(): Long = System.nanoTime() / 1_000_000L
