/*
 * Result of computeTrialCountdown: the trial's end date plus its expiry state.
 */
package com.bralefen.selnonia.features.core.billing.domain.util

import kotlinx.datetime.LocalDate

data class TrialCountdown(
    val endsOn: LocalDate,
    val daysLeft: Int,
    val isExpired: Boolean,
    val isLastDay: Boolean,
) {
    /**
     * A last-day countdown has daysLeft 0, so it also counts as expiring soon.
     */
    val isExpiringSoon: Boolean get() = !isExpired && daysLeft in 0..7
}
