/*
 * Non-suspending contract with no input or result, invoked with call syntax.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

interface IMarkTrialExpiredUseCase {
    operator fun invoke()
}
