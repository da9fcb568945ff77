/*
 * Drives the App Lock unlock screen by turning screen events into calls on AppLockManager and
 * folding the results into one AppLockScreenState flow. Digits build a PIN that is checked by
 * itself once it reaches PinValidator.PIN_LENGTH, and a biometric prompt can unlock instead. Both
 * unlock paths set unlocked, and the UnlockAnimationFinished event then calls the manager's unlock
 * and resets the screen. A cooldown reported by the manager blocks input until refreshCooldown
 * finds no time remaining, and each successful unlock or cooldown hit is reported to the analytics
 * tracker.
 */
package com.bralefen.selnonia.features.applock.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralefen.selnonia.features.applock.domain.AppLockManager
import com.bralefen.selnonia.features.applock.domain.BiometricResult
import com.bralefen.selnonia.features.applock.domain.PinValidator
import com.bralefen.selnonia.features.applock.domain.model.AppLockCooldown
import com.bralefen.selnonia.features.applock.domain.model.PinAttemptResult
import com.bralefen.selnonia.features.applock.ui.state.AppLockEvent
import com.bralefen.selnonia.features.applock.ui.state.AppLockScreenState
import com.bralefen.selnonia.features.applock.ui.state.LockError
import com.bralefen.selnonia.features.core.analytics.domain.AppLockAnalyticsEvent
import com.bralefen.selnonia.features.core.analytics.domain.IAnalyticsTracker
import com.bralefen.selnonia.features.core.analytics.domain.UnlockMethod
import com.bralefen.selnonia.features.sync.domain.model.AuthState
import com.bralefen.selnonia.features.sync.domain.usecase.IObserveAuthStateUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Owns the App Lock unlock screen: holds the entered PIN, drives the
 * [AppLockManager], and refreshes the cooldown countdown.
 */
class AppLockViewModel(
    private val appLockManager: AppLockManager,
    private val analyticsTracker: IAnalyticsTracker,
    observeAuthStateUseCase: IObserveAuthStateUseCase,
) : ViewModel() {

    /**
     * The first state already carries the current sound setting, so the screen has the right value
     * before the collector started in init delivers anything.
     */
    private val _state = MutableStateFlow(
        AppLockScreenState(unlockSoundEnabled = appLockManager.unlockSoundEnabled.value)
    )
    /**
     * The screen can only read this; every change goes through _state.update inside this class.
     */
    val state: StateFlow<AppLockScreenState> = _state.asStateFlow()

    /** Guards against launching a second prompt while one is in flight. */
    private var biometricInProgress = false

    /**
     * The cooldown check runs first, so a cooldown still running when the screen opens blocks
     * input before any event arrives.
     */
    init {
        refreshCooldown()

        // Surface the signed-in player's initial.
        viewModelScope.launch {
            // The initial comes from the first letter or digit of the email, uppercased: "
            // j.doe@x" gives "J". A logged-out state, a null email or an email with no letters or
            // digits gives an empty string.
            observeAuthStateUseCase().collect { auth ->
                val initial = (auth as? AuthState.LoggedIn)?.email
                    ?.firstOrNull { it.isLetterOrDigit() }
                    ?.uppercaseChar()
                    ?.toString()
                    .orEmpty()
                _state.update { it.copy(playerInitial = initial) }
            }
        }

        // Keep the "unlock sound" setting in sync with the state.
        viewModelScope.launch {
            // Every emitted value is copied into the state, so a settings change shows up while
            // the screen is open.
            appLockManager.unlockSoundEnabled.collect { enabled ->
                _state.update { it.copy(unlockSoundEnabled = enabled) }
            }
        }
    }

    /** Single entry point for screen interactions. */
    fun onEvent(event: AppLockEvent) {
        // Each event is routed to one private handler, and none of them returns a value to the
        // caller.
        when (event) {
            is AppLockEvent.DigitEntered -> onDigit(event.digit)
            AppLockEvent.Backspace -> onBackspace()
            AppLockEvent.UnlockAnimationFinished -> reveal()
            AppLockEvent.CooldownTick -> refreshCooldown()
            AppLockEvent.ScreenShown -> onScreenShown()
            AppLockEvent.UseBiometric -> authenticateBiometric()
            AppLockEvent.RecoveryCompleted -> onRecoveryCompleted()
        }
    }

    private fun onRecoveryCompleted() {
        // Recovery cleared the App Lock: mark unlocked and reset the PIN and cooldown.
        _state.update {
            // canUseBiometric, attemptCount and playerInitial are left as they were; only the
            // unlock flag and the PIN, error and cooldown fields change.
            it.copy(
                unlocked = true,
                enteredPin = "",
                error = null,
                isVerifying = false,
                cooldownActive = false,
                cooldownLabel = "",
            )
        }
    }

    /**
     * Biometric availability is asked for again each time the screen is shown, so a change made
     * while the screen was hidden is picked up.
     */
    private fun onScreenShown() {
        val canUseBiometric = appLockManager.biometricAvailableForUnlock()
        _state.update { it.copy(canUseBiometric = canUseBiometric) }

        // Auto-launch the fingerprint sheet on entry, unless a cooldown is running.
        if (canUseBiometric && !_state.value.cooldownActive) authenticateBiometric()
    }

    /**
     * This returns quietly if a prompt is already open, the screen is already unlocked, or
     * biometrics were marked unusable by onScreenShown or by an earlier failed prompt.
     */
    private fun authenticateBiometric() {
        if (biometricInProgress || _state.value.unlocked || !_state.value.canUseBiometric) return

        // The flag is set before launching, so a second UseBiometric event arriving in the
        // meantime is turned away by the guard above.
        biometricInProgress = true
        viewModelScope.launch {
            // This call suspends until the system prompt gives a result.
            when (appLockManager.authenticateBiometric()) {
                BiometricResult.Success -> {
                    analyticsTracker.track(
                        AppLockAnalyticsEvent.UnlockSucceeded(UnlockMethod.BIOMETRIC)
                    )
                    // Unlock exactly as a verified PIN does.
                    _state.update { it.copy(unlocked = true, error = null, isVerifying = false) }
                }
                BiometricResult.Cancelled -> {
                    // User dismissed the system sheet: stay on the unlock screen.
                }
                is BiometricResult.Error,
                BiometricResult.EnrollmentChanged -> {
                    // The prompt is unusable. Hide the affordance; the PIN still works.
                    _state.update { it.copy(canUseBiometric = false) }
                }
            }
            // The flag is cleared after every handled result, including Cancelled, so the user can
            // open the prompt again.
            biometricInProgress = false
        }
    }

    /** Recomputes the cooldown countdown from the manager's remaining time. */
    private fun refreshCooldown() {
        // Any positive remainder means a cooldown is running. It clears the typed PIN and the
        // error, and the label is rebuilt from the remaining milliseconds on every CooldownTick.
        val remaining = appLockManager.cooldownRemainingMillis()
        if (remaining > 0L) {
            _state.update {
                it.copy(
                    cooldownActive = true,
                    cooldownLabel = AppLockCooldown.formatRemaining(remaining),
                    enteredPin = "",
                    error = null,
                )
            }
        } else {
            // Zero or a negative remainder ends the cooldown, which lets digits and backspace work
            // again.
            _state.update { it.copy(cooldownActive = false, cooldownLabel = "") }
        }
    }

    /**
     * The manager is told to unlock only after the animation ends, not when verification succeeds.
     */
    private fun reveal() {
        appLockManager.unlock()
        // Return to a pristine state but keep the playerInitial and sound setting.
        _state.update {
            // Every field except these two goes back to its default in AppLockScreenState,
            // including unlocked, the attempt count and the error.
            AppLockScreenState(
                playerInitial = it.playerInitial,
                unlockSoundEnabled = it.unlockSoundEnabled,
            )
        }
    }

    private fun onBackspace() {
        _state.update {
            // A backspace is ignored while verifying, once unlocked, during a cooldown, or when
            // nothing has been typed.
            if (it.enteredPin.isEmpty() || it.isVerifying || it.unlocked || it.cooldownActive) {
                it
            } else {
                it.copy(enteredPin = it.enteredPin.dropLast(1))
            }
        }
    }

    private fun onDigit(digit: Int) {
        // The guards read one snapshot of the state, so a digit that arrives while verifying or
        // during a cooldown is dropped.
        val current = _state.value
        if (current.isVerifying || current.unlocked || current.cooldownActive) return
        // This cap keeps extra taps from making the PIN longer than PIN_LENGTH.
        if (current.enteredPin.length >= PinValidator.PIN_LENGTH) return

        // The Int is added as decimal text: "12" plus 3 gives "123".
        val newPin = current.enteredPin + digit
        _state.update { it.copy(enteredPin = newPin, error = null) }

        // Verify automatically as soon as the PIN is complete (no explicit CTA).
        if (newPin.length == PinValidator.PIN_LENGTH) verify(newPin)
    }

    private fun verify(pin: String) {
        // Setting isVerifying blocks further digits and backspaces until the manager answers.
        _state.update { it.copy(isVerifying = true) }

        viewModelScope.launch {
            when (val result = appLockManager.verifyPin(pin)) {
                PinAttemptResult.Success -> {
                    analyticsTracker.track(
                        AppLockAnalyticsEvent.UnlockSucceeded(UnlockMethod.PIN)
                    )
                    _state.update {
                        it.copy(isVerifying = false, unlocked = true, error = null)
                    }
                }
                is PinAttemptResult.Wrong -> {
                    // The error grows stronger by count: 2 attempts shows WrongCode, and 3 or more
                    // shows AccessDenied.
                    val error = if (result.attempts >= ACCESS_DENIED_THRESHOLD) {
                        LockError.AccessDenied
                    } else {
                        LockError.WrongCode
                    }
                    _state.update {
                        it.copy(
                            isVerifying = false,
                            attemptCount = result.attempts,
                            enteredPin = "",
                            error = error,
                        )
                    }
                }
                is PinAttemptResult.CooldownStarted -> {
                    // A new cooldown resets attemptCount to 0, and its label is built from the
                    // full duration. Later ticks refresh it from the manager.
                    analyticsTracker.track(AppLockAnalyticsEvent.CooldownHit)
                    _state.update {
                        it.copy(
                            isVerifying = false,
                            attemptCount = 0,
                            enteredPin = "",
                            error = null,
                            cooldownActive = true,
                            cooldownLabel = AppLockCooldown.formatRemaining(result.durationMillis),
                        )
                    }
                }
                // Only the verifying flag and the PIN are reset here. The cooldown fields stay as
                // they were until the next refreshCooldown.
                PinAttemptResult.CoolingDown -> {
                    // Backstop: already cooling down.
                    _state.update { it.copy(isVerifying = false, enteredPin = "") }
                }
                // The PIN is cleared so the user can try again, and the keystore error is shown.
                PinAttemptResult.KeystoreUnavailable -> {
                    _state.update {
                        it.copy(
                            isVerifying = false,
                            enteredPin = "",
                            error = LockError.KeystoreUnavailable,
                        )
                    }
                }
            }
        }
    }

    /**
     * The threshold is compared with the attempt count that the manager returns in
     * PinAttemptResult.Wrong.
     */
    private companion object {
        /** Number of failed attempts at which "ACCESS DENIED" is shown. */
        const val ACCESS_DENIED_THRESHOLD = 3
    }
}
