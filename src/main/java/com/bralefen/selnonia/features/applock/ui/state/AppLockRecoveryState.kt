package com.bralefen.selnonia.features.applock.ui.state

/**
 * Immutable state for the forgot-PIN recovery overlay.
 */
data class AppLockRecoveryState(
    val phase: ForgotPinPhase = ForgotPinPhase.ConfirmEmail,
    val maskedEmail: String = "",
    val entry: String = "",
    val newPin: String = "",
    val error: ForgotPinError? = null,
    val isSending: Boolean = false,
    val isVerifying: Boolean = false,
    val isSaving: Boolean = false,
    /** Countdown seconds remaining before the user can request another code. 0 = ready. */
    val sendCooldownSeconds: Int = 0,
) {
    /** Number of digits the user has entered in the active entry phase. */
    val filledCount: Int get() = entry.length

    /** Whether any async operation is in-flight. */
    val isBusy: Boolean get() = isSending || isVerifying || isSaving
}
