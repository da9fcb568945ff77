/*
 * Outcome of a purchase or restore: success with a token, cancellation, or failure with a message.
 */
package com.bralefen.selnonia.features.core.billing.domain.model

sealed interface PurchaseResult {
    data class Success(val purchaseToken: String) : PurchaseResult
    data object Cancelled : PurchaseResult
    data class Error(val message: String) : PurchaseResult
}
