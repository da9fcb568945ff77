package com.bralefen.selnonia.features.applock.ui.viewmodel

import com.bralefen.selnonia.features.applock.domain.model.RecoveryError
import com.bralefen.selnonia.features.applock.ui.state.RecoveryCodeError

/**
 * Maps a RecoveryError onto the status labels shown while entering a recovery code.
 */
private fun RecoveryError.toCodeError(): RecoveryCodeError = when (this) {
    RecoveryError.NoNetwork -> RecoveryCodeError.NoSignal
    RecoveryError.RateLimited -> RecoveryCodeError.RateLimited
    RecoveryError.CodeExpired, RecoveryError.NoActiveCode -> RecoveryCodeError.Expired
    RecoveryError.WrongCode -> RecoveryCodeError.Wrong
    // Send, authorization and unknown failures all show as Unreachable.
    RecoveryError.EmailSendFailed,
    RecoveryError.Unauthorized,
    RecoveryError.Unknown,
    -> RecoveryCodeError.Unreachable
}
