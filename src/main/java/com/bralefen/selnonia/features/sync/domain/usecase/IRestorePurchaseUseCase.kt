/*
 * Suspending contract returning a PurchaseResult, shaped like the purchase contract.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseResult

interface IRestorePurchaseUseCase {
    suspend operator fun invoke(): PurchaseResult
}
