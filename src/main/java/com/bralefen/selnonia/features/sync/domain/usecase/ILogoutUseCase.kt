/*
 * Suspending contract that takes no input, returns nothing and is called with call syntax.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

interface ILogoutUseCase {
    suspend operator fun invoke()
}
