/*
 * Stores the App Lock hint dismissal as a boolean setting under one shared key, and isDismissed
 * reports false until invoke has written true.
 */
package com.bralefen.selnonia.features.applock.domain.usecase

import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore

class DismissAppLockHintUseCaseImpl(
    private val settingsStore: ISettingsStore,
) : IDismissAppLockHintUseCase {

    override operator fun invoke() {
        settingsStore.putBoolean("applock_hint_dismissed", true)
    }

    override fun isDismissed(): Boolean =
        settingsStore.getBoolean("applock_hint_dismissed", false)
}
