package com.bralefen.selnonia.features.applock.domain

/**
 * Domain contract for biometric authentication.
 */
interface IBiometricAuthenticator {
    /** Hardware-level capability — independent of any registered key. */
    fun isSupported(): Boolean

    /**
     * The full three-state hardware capability: distinguishes a device with no
     * biometric sensor ([BiometricCapability.NONE]) from one with a sensor but
     * nothing enrolled yet ([BiometricCapability.NOT_ENROLLED]).
     */
    fun capability(): BiometricCapability

    /** True if a biometric key is currently registered. */
    fun hasKey(): Boolean

    /** Registers a biometric key. */
    suspend fun register(): BiometricResult

    /** Prompts for biometric authentication. */
    suspend fun authenticate(): BiometricResult

    /** Removes the registered biometric key. */
    fun clearKey()
}
