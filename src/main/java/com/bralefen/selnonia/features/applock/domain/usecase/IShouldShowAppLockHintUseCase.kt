package com.bralefen.selnonia.features.applock.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Whether the App Lock hint should be shown.
 */
interface IShouldShowAppLockHintUseCase {

    /**
     * Emits a new value whenever the entries or the App Lock enabled state change.
     */
    operator fun invoke(): Flow<Boolean>
}
