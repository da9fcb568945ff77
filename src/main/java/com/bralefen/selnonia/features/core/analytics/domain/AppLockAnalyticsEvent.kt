/*
 * Closed set of app-lock events for IAnalyticsTracker; only UnlockSucceeded carries data, namely
 * the UnlockMethod that was used.
 */
package com.bralefen.selnonia.features.core.analytics.domain

sealed interface AppLockAnalyticsEvent {
    data object SetupCompleted : AppLockAnalyticsEvent

    data class UnlockSucceeded(val method: UnlockMethod) : AppLockAnalyticsEvent

    data object RecoveryInvoked : AppLockAnalyticsEvent

    data object CooldownHit : AppLockAnalyticsEvent
}
