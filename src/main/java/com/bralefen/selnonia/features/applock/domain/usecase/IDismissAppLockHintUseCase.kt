package com.bralefen.selnonia.features.applock.domain.usecase

interface IDismissAppLockHintUseCase {

    /**
     * Marks the App Lock hint as dismissed; isDismissed() then returns true.
     */
    operator fun invoke()

    /** Whether the App Lock hint has been dismissed. */
    fun isDismissed(): Boolean
}
