package com.bralefen.selnonia.features.applock.ui.state

data class RecoveryCodeState(
    val phase: RecoveryPhase = RecoveryPhase.Idle,
    val enteredCode: String = "",
    val maskedEmail: String = "",
    val error: RecoveryCodeError? = null,
    val attemptsRemaining: Int = 3,
    val aborted: Boolean = false,
) {
    val filledCount: Int get() = enteredCode.length
    companion object {
        const val CODE_LENGTH = 6
        /**
         * The attemptsRemaining default repeats this value, so both must change together.
         */
        const val MAX_VERIFY_ATTEMPTS = 3
    }
}
