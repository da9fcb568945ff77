package com.bralefen.selnonia.features.applock.ui.state

/**
 * Events for the app lock screen. Being sealed, an exhaustive when over them must handle every
 * case, including the non-user cooldown ticks and animation callbacks.
 */
sealed interface AppLockEvent {
    /** User entered a digit. */
    data class DigitEntered(val digit: Int) : AppLockEvent

    /** User swiped/tapped backspace. */
    data object Backspace : AppLockEvent

    /** The unlock animation has finished. */
    data object UnlockAnimationFinished : AppLockEvent

    /** One tick of the cooldown countdown. */
    data object CooldownTick : AppLockEvent

    /** The lock screen became visible. */
    data object ScreenShown : AppLockEvent

    /** User asked to unlock with biometrics. */
    data object UseBiometric : AppLockEvent

    /** User finished the forgot-PIN recovery flow. */
    data object RecoveryCompleted : AppLockEvent
}
