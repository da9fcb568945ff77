/*
 * Starts a purchase by forwarding to the billing service and returns its PurchaseResult unchanged.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.billing.domain.IBillingService
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseResult

class PurchaseUseCaseImpl(
    private val billingService: IBillingService,
) : IPurchaseUseCase {
    override suspend operator fun invoke(): PurchaseResult = billingService.purchase()
}
