/*
 * Checks how DesktopBillingService derives its purchase state from the stored profile, with the
 * clock fixed at 2026-04-15T10:00Z and settings in a temporary file. New instances over the same
 * file stand in for restarts.
 */
package com.bralefen.selnonia.features.core.billing.data

import com.bralefen.selnonia.desktop.FileSettingsStore
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.datetime.Instant

class DesktopBillingServiceTest {
    private val now = Instant.parse("2026-04-15T10:00:00Z")
    private val settings = FileSettingsStore(File(createTempDirectory().toFile(), "settings.properties"))
    private val billing = DesktopBillingService(settings, now = { now })

    @Test
    fun `the profile decides the state`() {
        billing.setSubscriptionStatus("trial", "2026-04-25T12:00:00Z")
        // The end lies 10 days and 2 hours ahead, which is reported as 10 days remaining.
        assertEquals(PurchaseState.Trial(daysRemaining = 10), billing.purchaseState.value)

        billing.setSubscriptionStatus("trial", "2026-04-15T09:00:00Z")
        assertEquals(PurchaseState.Expired, billing.purchaseState.value)

        // With the status "purchased", a past end date still gives Purchased.
        billing.setSubscriptionStatus("purchased", "2026-04-15T09:00:00Z")
        assertEquals(PurchaseState.Purchased, billing.purchaseState.value)
    }

    @Test
    fun `a refused write ends the trial, kept across a restart, and sign-out forgets it`() {
        billing.setSubscriptionStatus("trial", "2026-04-25T12:00:00Z")
        billing.markTrialExpired()
        assertEquals(PurchaseState.Expired, billing.purchaseState.value)

        // A new service over the same settings file still reads Expired, so markTrialExpired is
        // kept in the settings.
        assertEquals(PurchaseState.Expired, DesktopBillingService(settings, now = { now }).purchaseState.value)

        billing.clearPurchaseState()
        assertEquals(PurchaseState.Loading, billing.purchaseState.value)
        assertEquals(PurchaseState.Loading, DesktopBillingService(settings, now = { now }).purchaseState.value)
    }
}
