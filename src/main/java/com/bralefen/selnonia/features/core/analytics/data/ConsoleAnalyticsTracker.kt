/*
 * Implements the analytics tracker by turning each event into a fixed snake_case name and printing
 * it to standard error after an "[analytics]" prefix. Each event family has its own describe
 * overload, and both track overloads share the same output format.
 */
package com.bralefen.selnonia.features.core.analytics.data

import com.bralefen.selnonia.features.core.analytics.domain.AppLockAnalyticsEvent
import com.bralefen.selnonia.features.core.analytics.domain.IAnalyticsTracker
import com.bralefen.selnonia.features.core.analytics.domain.SyncAnalyticsEvent

/**
 * Minimal [IAnalyticsTracker] that prints one stderr line per event.
 */
internal class ConsoleAnalyticsTracker : IAnalyticsTracker {
    override fun track(event: AppLockAnalyticsEvent) {
        System.err.println("[analytics] ${describe(event)}")
    }

    override fun track(event: SyncAnalyticsEvent) {
        System.err.println("[analytics] ${describe(event)}")
    }

    /**
     * The when has no else branch, so adding a new AppLockAnalyticsEvent will not compile until it
     * is given a name here.
     */
    private fun describe(event: AppLockAnalyticsEvent): String = when (event) {
        AppLockAnalyticsEvent.SetupCompleted -> "applock_setup_completed"
        is AppLockAnalyticsEvent.UnlockSucceeded -> "applock_unlock_succeeded method=${event.method.name.lowercase()}"
        AppLockAnalyticsEvent.RecoveryInvoked -> "applock_recovery_invoked"
        AppLockAnalyticsEvent.CooldownHit -> "applock_cooldown_hit"
    }

    /**
     * Covers the one sync event case; a new case has to be added here before this will compile.
     */
    private fun describe(event: SyncAnalyticsEvent): String = when (event) {
        SyncAnalyticsEvent.BlockedByPaywall -> "sync_blocked_paywall"
    }
}
