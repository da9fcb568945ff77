package com.bralefen.selnonia.features.applock.ui.state

/**
 * Enter is the default step; totalSteps in AppLockSetupState excludes Done.
 */
enum class SetupStep {
    /** Entering the first PIN. */
    Enter,
    /** Re-entering the PIN to confirm a match. */
    Confirm,
    /** Recovery code email verification sub-flow. */
    Recovery,
    /** Biometric onboarding — register biometrics as unlock factor. */
    Biometric,
    /** Setup completed. */
    Done,
}
