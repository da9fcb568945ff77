package com.bralefen.selnonia.features.applock.ui.state

data class RecoveryCodeState(
    val phase: RecoveryPhase = RecoveryPhase.Idle,
    val enteredCode: String = "",
    val maskedEmail: String = "",
    val error: RecoveryCodeError? = null,
    val attemptsRemaining: Int = MAX_VERIFY_ATTEMPTS,
    val aborted: Boolean = false,
) {
    val filledCount: Int get() = enteredCode.length
    companion object {
        const val CODE_LENGTH = 6
        /**
         * Verify attempts a new recovery state starts with; the default of attemptsRemaining.
         */
        const val MAX_VERIFY_ATTEMPTS = 3
    }
}
