/*
 * Holds one immutable snapshot of the lock screen: the typed PIN, attempts, error, verifying,
 * unlock, cooldown and biometric flags.
 */
package com.bralefen.selnonia.features.applock.ui.state

data class AppLockScreenState(
    val enteredPin: String = "",
    val attemptCount: Int = 0,
    val error: LockError? = null,
    val isVerifying: Boolean = false,
    val unlocked: Boolean = false,
    val unlockSoundEnabled: Boolean = false,
    val playerInitial: String = "",
    val cooldownActive: Boolean = false,
    val cooldownLabel: String = "",
    val canUseBiometric: Boolean = false,
) {
    /**
     * Derived from the PIN length, so it always matches enteredPin; for example, "482" gives 3.
     */
    val filledCount: Int get() = enteredPin.length
}
