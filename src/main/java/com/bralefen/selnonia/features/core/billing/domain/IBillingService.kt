package com.bralefen.selnonia.features.core.billing.domain

import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState
import kotlinx.coroutines.flow.StateFlow

interface IBillingService {
    val purchaseState: StateFlow<PurchaseState>
}
