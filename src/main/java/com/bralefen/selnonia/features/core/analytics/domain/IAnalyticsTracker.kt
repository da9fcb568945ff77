package com.bralefen.selnonia.features.core.analytics.domain

/**
 * Abstraction over platform analytics. Domain code depends only on this interface and never
 * touches the underlying SDK directly. Implementations must never include journal content or
 * any secret material (PIN, salt, wrapped key, recovery key) in event parameters.
 */
interface IAnalyticsTracker {
    /**
     * Each sealed event family has its own overload, so a new family means a new overload every
     * tracker must implement.
     */
    fun track(event: AppLockAnalyticsEvent)
    fun track(event: SyncAnalyticsEvent)
}
