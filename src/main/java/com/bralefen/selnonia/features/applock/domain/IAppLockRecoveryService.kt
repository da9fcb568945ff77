package com.bralefen.selnonia.features.applock.domain

import com.bralefen.selnonia.features.applock.domain.model.RecoveryError

/**
 * Domain contract for the forgot-PIN recovery-code flow, kept separate from
 * [ISecurePinStore].
 */
interface IAppLockRecoveryService {
    /** Requests a recovery code to be sent; returns null on success, else the [RecoveryError]. */
    suspend fun sendCode(): RecoveryError?

    /** Verifies the code the user typed; returns null on success, else the [RecoveryError]. */
    suspend fun verifyCode(code: String): RecoveryError?
}
