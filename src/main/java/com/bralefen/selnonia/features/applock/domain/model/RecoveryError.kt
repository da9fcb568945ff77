/*
 * Closed set of recovery failures; each of the eight cases is a data object with no payload, so a
 * when over them needs no else branch and each case is a single shared instance.
 */
package com.bralefen.selnonia.features.applock.domain.model

/**
 * Domain-level failure outcomes for the reset-PIN-by-email flow.
 */
sealed interface RecoveryError {
    data object NoNetwork : RecoveryError
    data object RateLimited : RecoveryError
    data object CodeExpired : RecoveryError
    data object WrongCode : RecoveryError
    data object NoActiveCode : RecoveryError
    data object Unauthorized : RecoveryError
    data object EmailSendFailed : RecoveryError
    data object Unknown : RecoveryError
}
