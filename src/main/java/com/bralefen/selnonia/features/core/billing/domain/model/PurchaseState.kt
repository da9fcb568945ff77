package com.bralefen.selnonia.features.core.billing.domain.model

/** Whether the account may write: during its trial, after buying, or neither. */
sealed interface PurchaseState {
    data object Loading : PurchaseState
    data class Trial(val daysRemaining: Int) : PurchaseState
    data object Expired : PurchaseState
    data object Purchased : PurchaseState
}
