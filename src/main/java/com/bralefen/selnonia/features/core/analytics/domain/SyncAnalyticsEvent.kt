/*
 * Closed set of sync events for IAnalyticsTracker, currently one parameterless case.
 */
package com.bralefen.selnonia.features.core.analytics.domain

sealed interface SyncAnalyticsEvent {
    data object BlockedByPaywall : SyncAnalyticsEvent
}
