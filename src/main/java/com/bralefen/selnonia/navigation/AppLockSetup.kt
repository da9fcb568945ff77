/*
 * Serializable object that carries no arguments; decoding always returns this same single
 * instance.
 */
package com.bralefen.selnonia.navigation

import kotlinx.serialization.Serializable

@Serializable
data object AppLockSetup
