package com.bralefen.selnonia.features.applock.domain

/** Outcome of a biometric prompt or registration attempt. */
sealed interface BiometricResult {
    /**
     * Cancelled is kept apart from Error, so a dismissed prompt can be told apart from a failed
     * one.
     */
    data object Success : BiometricResult

    data class Error(val message: String? = null) : BiometricResult

    data object Cancelled : BiometricResult

    /** The enrolled biometric set changed since the biometric key was registered. */
    data object EnrollmentChanged : BiometricResult
}
