package com.bralefen.selnonia.features.applock.data

import com.bralefen.selnonia.features.applock.domain.BiometricCapability
import com.bralefen.selnonia.features.applock.domain.BiometricResult
import com.bralefen.selnonia.features.applock.domain.IBiometricAuthenticator

/**
 * JVM/desktop implementation of [IBiometricAuthenticator].
 *
 * Biometrics are not supported on the JVM/desktop platform.
 * [isSupported] returns false and all authentication methods return
 * [BiometricResult.Error] immediately.
 */
class BiometricAuthenticatorImpl : IBiometricAuthenticator {

    /**
     * Fixed to false, matching capability NONE and hasKey false, so no biometric key is ever
     * reported.
     */
    override fun isSupported(): Boolean = false

    override fun capability(): BiometricCapability = BiometricCapability.NONE

    override fun hasKey(): Boolean = false

    /**
     * Both suspend functions return immediately with the same "unsupported" message.
     */
    override suspend fun register(): BiometricResult =
        BiometricResult.Error("unsupported")

    override suspend fun authenticate(): BiometricResult =
        BiometricResult.Error("unsupported")

    override fun clearKey() {
        // No-op: nothing to clear on JVM/desktop.
    }
}
