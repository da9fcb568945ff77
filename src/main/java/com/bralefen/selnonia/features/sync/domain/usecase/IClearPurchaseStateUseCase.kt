/*
 * This use case is invoked with call syntax; it takes no input and returns nothing.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

interface IClearPurchaseStateUseCase {
    operator fun invoke()
}
