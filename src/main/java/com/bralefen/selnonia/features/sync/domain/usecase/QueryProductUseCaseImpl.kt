/*
 * Queries the product through the billing service and returns its ProductDetails unchanged, null
 * included.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.billing.domain.IBillingService
import com.bralefen.selnonia.features.core.billing.domain.model.ProductDetails

class QueryProductUseCaseImpl(
    private val billingService: IBillingService,
) : IQueryProductUseCase {
    override suspend operator fun invoke(): ProductDetails? = billingService.queryProduct()
}
