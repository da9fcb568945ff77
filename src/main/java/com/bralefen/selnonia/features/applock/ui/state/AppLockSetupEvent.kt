package com.bralefen.selnonia.features.applock.ui.state

/**
 * Sealed, so an exhaustive when must cover every event; adding one breaks such whens until
 * handled.
 */
sealed interface AppLockSetupEvent {
    /** Request that a test recovery code be sent. */
    data object SendTestCode : AppLockSetupEvent
    /** A digit key was pressed. */
    data class DigitEntered(val digit: Int) : AppLockSetupEvent
    /** Backspace removed the last digit. */
    data object Backspace : AppLockSetupEvent
    /** Go back to PIN entry. */
    data object BackToEntry : AppLockSetupEvent

    /** A digit of the recovery code was pressed. */
    data class RecoveryDigitEntered(val digit: Int) : AppLockSetupEvent
    /** Backspace in recovery code entry. */
    data object RecoveryBackspace : AppLockSetupEvent
    /** Back out of the PIN setup. */
    data object AbortSetup : AppLockSetupEvent

    /** The user chose to register biometric unlock. */
    data object RegisterBiometric : AppLockSetupEvent
    /** The user chose to skip biometric unlock. */
    data object SkipBiometric : AppLockSetupEvent
}
