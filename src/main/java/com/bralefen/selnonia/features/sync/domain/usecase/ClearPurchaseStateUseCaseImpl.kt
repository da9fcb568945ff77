/*
 * Forwards each call straight to the billing service's clearPurchaseState, with no logic of its
 * own.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.billing.domain.IBillingService

class ClearPurchaseStateUseCaseImpl(
    private val billingService: IBillingService,
) : IClearPurchaseStateUseCase {
    override operator fun invoke() = billingService.clearPurchaseState()
}
