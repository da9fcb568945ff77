/*
 * Turns the trial end instant and the current instant into a TrialCountdown by sorting the
 * remaining time into expired, under one day, or whole days left.
 */
@file:JvmName("TrialCountdownKt")

package com.bralefen.selnonia.features.core.billing.domain.util

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

fun computeTrialCountdown(
    endsAt: Instant,
    now: Instant,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
): TrialCountdown {
    val endsOn = endsAt.toLocalDateTime(timeZone).date
    val remaining = endsAt - now
    return when {
        // Zero or negative remaining time means expired, including exactly at endsAt.
        remaining <= Duration.ZERO -> TrialCountdown(
            endsOn = endsOn, daysLeft = 0, isExpired = true, isLastDay = false,
        )
        // Under 24 hours is the last day with daysLeft 0. Otherwise whole 24-hour blocks are
        // counted and rounded down, so 47 hours gives 1.
        remaining < 24.toDuration(DurationUnit.HOURS) -> TrialCountdown(
            endsOn = endsOn, daysLeft = 0, isExpired = false, isLastDay = true,
        )
        else -> TrialCountdown(
            endsOn = endsOn,
            daysLeft = (remaining.inWholeHours / 24).toInt(),
            isExpired = false,
            isLastDay = false,
        )
    }
}
