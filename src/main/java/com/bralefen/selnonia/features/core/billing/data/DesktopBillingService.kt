// Stand-in: there is no app store on desktop, so this billing service never sells anything.

package com.bralefen.selnonia.features.core.billing.data

import com.bralefen.selnonia.features.core.billing.domain.IBillingService
import com.bralefen.selnonia.features.core.billing.domain.model.ProductDetails
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseResult
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState
import com.bralefen.selnonia.features.core.billing.domain.util.computeTrialCountdown
import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import com.bralefen.selnonia.features.core.settings.domain.PreferenceKeys
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Purchase and restore always fail; the purchase state follows the account's profile as the server reports it.
 * What the profile last gave is kept in [settingsStore] and judged again against the clock at start.
 */
class DesktopBillingService(
    private val settingsStore: ISettingsStore,
    private val now: () -> Instant = { Clock.System.now() },
) : IBillingService {
    private val _purchaseState = MutableStateFlow(keptState())
    override val purchaseState: StateFlow<PurchaseState> = _purchaseState.asStateFlow()

    override suspend fun queryProduct(): ProductDetails? = null

    override suspend fun purchase(): PurchaseResult = PurchaseResult.Error(NO_STORE)

    override suspend fun restorePurchase(): PurchaseResult = PurchaseResult.Error(NO_STORE)

    /** A purchase on the server wins; otherwise the trial end decides, whatever the raw status says. */
    override fun setSubscriptionStatus(raw: String, trialEndsAt: String) {
        settingsStore.putString(PreferenceKeys.SUBSCRIPTION_STATUS, raw)
        settingsStore.putString(PreferenceKeys.TRIAL_ENDS_AT, trialEndsAt)
        _purchaseState.value = stateOf(raw, Instant.parse(trialEndsAt))
    }

    override fun markTrialExpired() {
        settingsStore.putString(PreferenceKeys.SUBSCRIPTION_STATUS, EXPIRED)
        _purchaseState.value = PurchaseState.Expired
    }

    override fun clearPurchaseState() {
        settingsStore.remove(PreferenceKeys.SUBSCRIPTION_STATUS)
        settingsStore.remove(PreferenceKeys.TRIAL_ENDS_AT)
        _purchaseState.value = PurchaseState.Loading
    }

    /** The status the profile last gave, judged against the clock now; Loading when none is kept. */
    private fun keptState(): PurchaseState {
        val raw = settingsStore.getString(PreferenceKeys.SUBSCRIPTION_STATUS, null) ?: return PurchaseState.Loading
        // A refused write may have kept "expired" before any profile gave a trial end.
        val trialEndsAt = settingsStore.getString(PreferenceKeys.TRIAL_ENDS_AT, null)?.let(Instant::parse) ?: now()
        return stateOf(raw, trialEndsAt)
    }

    private fun stateOf(raw: String, trialEndsAt: Instant): PurchaseState = when {
        raw == PURCHASED -> PurchaseState.Purchased
        else -> {
            val countdown = computeTrialCountdown(trialEndsAt, now())
            if (countdown.isExpired || raw == EXPIRED) PurchaseState.Expired else PurchaseState.Trial(countdown.daysLeft)
        }
    }

    private companion object {
        const val NO_STORE = "No store on desktop"
        const val PURCHASED = "purchased"
        const val EXPIRED = "expired"
    }
}
