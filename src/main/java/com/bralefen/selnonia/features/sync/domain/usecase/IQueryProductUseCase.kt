/*
 * Suspending contract returning ProductDetails or null, invoked with call syntax.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.billing.domain.model.ProductDetails

interface IQueryProductUseCase {
    suspend operator fun invoke(): ProductDetails?
}
