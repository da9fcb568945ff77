package com.bralefen.selnonia.features.core.accessibility.data

import androidx.compose.runtime.Composable

/** System property that asks the desktop app to keep animations still. */
const val REDUCE_MOTION_PROPERTY = "retrojournal.reduceMotion"

/** Desktop has no OS-wide reduce-motion switch the JVM can read, so a system property gives it. */
@Composable
fun isReduceMotionEnabled(): Boolean = System.getProperty(REDUCE_MOTION_PROPERTY).toBoolean()

/** Desktop windows have no system back gesture, so there is nothing to intercept. */
@Composable
fun PlatformBackHandler(enabled: Boolean = true, onBack: () -> Unit) = Unit
