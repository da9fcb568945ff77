/*
 * Forwards each call to the billing service's markTrialExpired, with no logic of its own.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.billing.domain.IBillingService

class MarkTrialExpiredUseCaseImpl(
    private val billingService: IBillingService,
) : IMarkTrialExpiredUseCase {
    override operator fun invoke() = billingService.markTrialExpired()
}
