package com.bralefen.selnonia.features.applock.ui.state

/**
 * Events dispatched by the forgot-PIN recovery UI.
 */
sealed interface AppLockRecoveryEvent {
    /** User tapped "Send code" (or "Resend code"). */
    data object SendCode : AppLockRecoveryEvent

    /** User entered a digit. */
    data class DigitEntered(val digit: Int) : AppLockRecoveryEvent

    /** User swiped/tapped backspace. */
    data object Backspace : AppLockRecoveryEvent

    /** User dismissed the recovery overlay. */
    data object Dismiss : AppLockRecoveryEvent
}
