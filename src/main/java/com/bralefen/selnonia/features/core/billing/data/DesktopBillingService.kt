// Stand-in: there is no app store on desktop, so this billing service never sells anything.

package com.bralefen.selnonia.features.core.billing.data

import com.bralefen.selnonia.features.core.billing.domain.IBillingService
import com.bralefen.selnonia.features.core.billing.domain.model.ProductDetails
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseResult
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState
import com.bralefen.selnonia.features.core.billing.domain.util.computeTrialCountdown
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** Purchase and restore always fail; the purchase state follows the account's profile as the server reports it. */
class DesktopBillingService(
    private val now: () -> Instant = { Clock.System.now() },
) : IBillingService {
    private val _purchaseState = MutableStateFlow<PurchaseState>(PurchaseState.Loading)
    override val purchaseState: StateFlow<PurchaseState> = _purchaseState.asStateFlow()

    override suspend fun queryProduct(): ProductDetails? = null

    override suspend fun purchase(): PurchaseResult = PurchaseResult.Error(NO_STORE)

    override suspend fun restorePurchase(): PurchaseResult = PurchaseResult.Error(NO_STORE)

    /** A purchase on the server wins; otherwise the trial end decides, whatever the raw status says. */
    override fun setSubscriptionStatus(raw: String, trialEndsAt: String) {
        _purchaseState.value = when {
            raw == PURCHASED -> PurchaseState.Purchased
            else -> {
                val countdown = computeTrialCountdown(Instant.parse(trialEndsAt), now())
                if (countdown.isExpired || raw == EXPIRED) PurchaseState.Expired else PurchaseState.Trial(countdown.daysLeft)
            }
        }
    }

    override fun markTrialExpired() {
        _purchaseState.value = PurchaseState.Expired
    }

    override fun clearPurchaseState() {
        _purchaseState.value = PurchaseState.Loading
    }

    private companion object {
        const val NO_STORE = "No store on desktop"
        const val PURCHASED = "purchased"
        const val EXPIRED = "expired"
    }
}
