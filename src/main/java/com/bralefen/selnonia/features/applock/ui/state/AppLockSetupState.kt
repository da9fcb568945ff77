package com.bralefen.selnonia.features.applock.ui.state

/**
 * Immutable snapshot of PIN setup, replaced through copy(). Progress comes from enteredPin, so
 * "12" gives filledCount 2. totalSteps leaves out Done, so Done is never counted as a numbered
 * step.
 */
data class AppLockSetupState(
    /** Current phase of the setup sequence. */
    val step: SetupStep = SetupStep.Enter,
    /** Digits currently typed on the active PIN pad. */
    val enteredPin: String = "",
    /** The first PIN, held while the user re-enters to confirm. */
    val firstPin: String = "",
    val error: SetupError? = null,
    val isSaving: Boolean = false,
    /** Recovery-code email verification sub-flow. */
    val recovery: RecoveryCodeState = RecoveryCodeState(),
    /** True when biometric unlock is available on the device. */
    val biometricAvailable: Boolean = false,
    /** True while the biometric registration is in flight. */
    val isRegisteringBiometric: Boolean = false,
    /** True after a biometric registration failure (surfaces a message). */
    val biometricError: Boolean = false,
) {
    /** Digits filled so far, for the progress indicator. */
    val filledCount: Int get() = enteredPin.length

    /** Total onboarding steps — 4 when biometric is available (Enter, Confirm,
     *  Recovery, Biometric), 3 otherwise (Enter, Confirm, Recovery). */
    val totalSteps: Int
        get() = if (biometricAvailable) 4 else 3
}
