package com.bralefen.selnonia.features.applock.ui.viewmodel

import com.bralefen.selnonia.features.applock.domain.model.RecoveryError
import com.bralefen.selnonia.features.applock.ui.state.ForgotPinError

/**
 * Maps a [RecoveryError] to the matching [ForgotPinError]. Same mapping as
 * toCodeError, but uses the Forgot-PIN status labels.
 */
private fun RecoveryError.toForgotError(): ForgotPinError = when (this) {
    RecoveryError.NoNetwork -> ForgotPinError.NoSignal
    RecoveryError.RateLimited -> ForgotPinError.RateLimited
    // An expired code and a missing code both show the same Expired label.
    RecoveryError.CodeExpired, RecoveryError.NoActiveCode -> ForgotPinError.Expired
    RecoveryError.WrongCode -> ForgotPinError.Wrong
    // Send failures, authorization failures and unknown errors all collapse into the generic
    // Unknown label.
    RecoveryError.EmailSendFailed,
    RecoveryError.Unauthorized,
    RecoveryError.Unknown,
    -> ForgotPinError.Unknown
}
