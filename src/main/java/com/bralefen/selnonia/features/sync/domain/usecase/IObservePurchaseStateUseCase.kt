/*
 * Contract returning a Flow of PurchaseState for callers to collect.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState
import kotlinx.coroutines.flow.Flow

interface IObservePurchaseStateUseCase {
    operator fun invoke(): Flow<PurchaseState>
}
