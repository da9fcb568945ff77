/*
 * Forwards the raw status string and the trial-end string to the billing service, unparsed,
 * exactly as they arrive.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.billing.domain.IBillingService

class SetSubscriptionStatusUseCaseImpl(
    private val billingService: IBillingService,
) : ISetSubscriptionStatusUseCase {
    override operator fun invoke(raw: String, trialEndsAt: String) = billingService.setSubscriptionStatus(raw, trialEndsAt)
}
