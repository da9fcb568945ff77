/*
 * Returns the billing service's purchaseState flow as it is, with no mapping or filtering, so
 * collectors see what the service emits.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.billing.domain.IBillingService
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState
import kotlinx.coroutines.flow.Flow

class ObservePurchaseStateUseCaseImpl(
    private val billingService: IBillingService,
) : IObservePurchaseStateUseCase {
    override operator fun invoke(): Flow<PurchaseState> = billingService.purchaseState
}
