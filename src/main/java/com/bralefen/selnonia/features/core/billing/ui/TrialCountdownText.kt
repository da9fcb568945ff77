/*
 * Builds the localized trial-countdown sentence with the formatted end date, choosing the expired,
 * last-day or remaining-days message from the countdown's flags.
 */
package com.bralefen.selnonia.features.core.billing.ui

import androidx.compose.runtime.Composable
import com.bralefen.selnonia.features.core.billing.domain.util.TrialCountdown
import com.bralefen.selnonia.features.core.util.AppDateFormatter
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.trial_ends_in_days
import selnonia.composeapp.generated.resources.trial_ends_today
import selnonia.composeapp.generated.resources.trial_ended

/**
 * The localized trial-countdown line for [countdown]: expired, last day, or the remaining days
 * (plural-aware), each with the formatted end date.
 */
@Composable
fun trialCountdownText(countdown: TrialCountdown): String {
    // The date is formatted once and passed to whichever message is chosen.
    val date = AppDateFormatter.date(countdown.endsOn)
    // Branch order matters: isExpired is tested first, so a countdown with both flags set reads as
    // ended, not as ending today; only when neither holds does the plural branch run, where
    // daysLeft appears twice, once to pick the plural form and once as a format argument after the
    // date.
    return when {
        countdown.isExpired -> stringResource(Res.string.trial_ended, date)
        countdown.isLastDay -> stringResource(Res.string.trial_ends_today, date)
        else -> pluralStringResource(Res.plurals.trial_ends_in_days, countdown.daysLeft, date, countdown.daysLeft)
    }
}
