package com.bralefen.selnonia.features.core.billing.domain

import com.bralefen.selnonia.features.core.billing.domain.model.ProductDetails
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseResult
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState
import kotlinx.coroutines.flow.StateFlow

interface IBillingService {
    val purchaseState: StateFlow<PurchaseState>

    /** The one-time purchase as the store lists it, or null when the store has none. */
    suspend fun queryProduct(): ProductDetails?

    suspend fun purchase(): PurchaseResult

    suspend fun restorePurchase(): PurchaseResult

    /** Takes the account's `subscription_status` and trial end (ISO-8601) as the server sent them. */
    fun setSubscriptionStatus(raw: String, trialEndsAt: String)

    /** The server refused a write because the trial is over. */
    fun markTrialExpired()

    /** Signed out: nothing is known about the next account yet. */
    fun clearPurchaseState()
}
