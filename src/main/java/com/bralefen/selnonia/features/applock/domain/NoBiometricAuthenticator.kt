/*
 * Provides a biometric authenticator with no capability: capability is always NONE, no key ever
 * exists, clearing does nothing, and both register and authenticate return an Error.
 */
package com.bralefen.selnonia.features.applock.domain

/** No-op implementation — always unsupported, returns [BiometricResult.Error] ("unsupported"). */
object NoBiometricAuthenticator : IBiometricAuthenticator {
    /**
     * Never reassigned here, so isSupported returns false.
     */
    private var supported: Boolean = false

    override fun isSupported(): Boolean = supported

    override fun capability(): BiometricCapability = BiometricCapability.NONE

    override fun hasKey(): Boolean = false

    override suspend fun register(): BiometricResult = BiometricResult.Error("unsupported")

    override suspend fun authenticate(): BiometricResult = BiometricResult.Error("unsupported")

    override fun clearKey() {}
}
