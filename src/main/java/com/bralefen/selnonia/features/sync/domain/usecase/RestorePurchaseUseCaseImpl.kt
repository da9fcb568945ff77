/*
 * Restores a purchase through the billing service and returns the PurchaseResult it gives back,
 * unchanged.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.billing.domain.IBillingService
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseResult

class RestorePurchaseUseCaseImpl(
    private val billingService: IBillingService,
) : IRestorePurchaseUseCase {
    override suspend operator fun invoke(): PurchaseResult = billingService.restorePurchase()
}
