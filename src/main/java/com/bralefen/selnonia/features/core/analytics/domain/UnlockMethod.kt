/*
 * The two unlock ways that UnlockSucceeded can report.
 */
package com.bralefen.selnonia.features.core.analytics.domain

enum class UnlockMethod { PIN, BIOMETRIC }
