/*
 * Suspends while the given app lock manager registers biometric unlock, adding no logic.
 */
package com.bralefen.selnonia.features.settings.ui.screen

import com.bralefen.selnonia.features.applock.domain.AppLockManager

internal suspend fun registerBiometric(appLockManager: AppLockManager) {
    appLockManager.registerBiometric()
}
