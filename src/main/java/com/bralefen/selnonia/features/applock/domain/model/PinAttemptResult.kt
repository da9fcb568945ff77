/*
 * Closed set of outcomes a PIN attempt can produce; because it is sealed, a when over it must
 * cover all five cases, with no else branch needed.
 */
package com.bralefen.selnonia.features.applock.domain.model

/** Outcome of a PIN attempt. */
sealed interface PinAttemptResult {
    data object Success : PinAttemptResult

    data class Wrong(val attempts: Int, val attemptsUntilCooldown: Int) : PinAttemptResult

    data class CooldownStarted(val durationMillis: Long) : PinAttemptResult

    data object CoolingDown : PinAttemptResult

    data object KeystoreUnavailable : PinAttemptResult
}
