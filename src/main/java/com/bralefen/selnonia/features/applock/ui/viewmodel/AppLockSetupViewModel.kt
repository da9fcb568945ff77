/*
 * Runs the app lock setup wizard as a single immutable AppLockSetupState held in one
 * MutableStateFlow, which the UI reads through state and changes only by calling onEvent. Each
 * event goes to a private handler that checks the current step or recovery phase and then replaces
 * the state with copy. Network and storage work (sending and verifying the recovery code, saving
 * the PIN, registering biometrics) runs in viewModelScope coroutines that write their results back
 * into the same flow. The PIN typed at Confirm is kept in firstPin until a verified code lets
 * persistPinAndAdvance save it.
 */
package com.bralefen.selnonia.features.applock.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralefen.selnonia.features.applock.domain.AppLockManager
import com.bralefen.selnonia.features.applock.domain.BiometricResult
import com.bralefen.selnonia.features.applock.domain.EmailMasker
import com.bralefen.selnonia.features.applock.domain.IAppLockRecoveryService
import com.bralefen.selnonia.features.applock.domain.PinValidator
import com.bralefen.selnonia.features.applock.domain.model.PinValidationResult
import com.bralefen.selnonia.features.applock.domain.model.RecoveryError
import com.bralefen.selnonia.features.applock.ui.state.AppLockSetupEvent
import com.bralefen.selnonia.features.applock.ui.state.AppLockSetupState
import com.bralefen.selnonia.features.applock.ui.state.RecoveryCodeError
import com.bralefen.selnonia.features.applock.ui.state.RecoveryCodeState
import com.bralefen.selnonia.features.applock.ui.state.RecoveryPhase
import com.bralefen.selnonia.features.applock.ui.state.SetupError
import com.bralefen.selnonia.features.applock.ui.state.SetupStep
import com.bralefen.selnonia.features.core.analytics.domain.AppLockAnalyticsEvent
import com.bralefen.selnonia.features.core.analytics.domain.IAnalyticsTracker
import com.bralefen.selnonia.features.sync.domain.model.AuthState
import com.bralefen.selnonia.features.sync.domain.usecase.IObserveAuthStateUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the multi-step app lock setup screen.
 *
 * Flow:
 *   Enter → Confirm → Recovery (send and verify a test code)
 *     → [persistPinAndAdvance] (saves the PIN)
 *     → [SetupStep.Biometric] (if the device supports biometrics)
 *     → [SetupStep.Done]
 *
 * The PIN is persisted only after the recovery code is verified.
 * [AppLockSetupEvent.AbortSetup] and [AppLockSetupEvent.BackToEntry] reset the
 * wizard in memory.
 */
class AppLockSetupViewModel(
    private val appLockManager: AppLockManager,
    private val appLockRecoveryService: IAppLockRecoveryService,
    private val analyticsTracker: IAnalyticsTracker,
    observeAuthStateUseCase: IObserveAuthStateUseCase
) : ViewModel() {

    /**
     * biometricAvailable is computed once, at construction, and is never re-queried; the wizard
     * resets copy it forward, and persistPinAndAdvance uses this snapshot to choose between the
     * Biometric and Done steps.
     */
    private val _state = MutableStateFlow(
        AppLockSetupState(
            biometricAvailable = appLockManager.canOfferBiometric()
        )
    )

    /**
     * Read-only view for the UI; every write goes through _state inside this class.
     */
    val state: StateFlow<AppLockSetupState> = _state.asStateFlow()

    init {
        // Keep the masked email in sync with the auth state (empty when not logged in).
        viewModelScope.launch {
            // The collector lives as long as viewModelScope and rewrites only
            // recovery.maskedEmail, so an auth change in the middle of the wizard never moves the
            // step or clears a typed PIN. The reset paths copy maskedEmail forward themselves, so
            // they do not have to wait for a new emission.
            observeAuthStateUseCase().collect { authState ->
                val email = (authState as? AuthState.LoggedIn)?.email
                _state.update { state ->
                    state.copy(
                        recovery = state.recovery.copy(
                            maskedEmail = email?.let { EmailMasker.mask(it) } ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Single entry point for UI events. BackToEntry and abortSetup build the same fresh state: a
     * new RecoveryCodeState that carries only maskedEmail, so phase, entered code, attempts and
     * the aborted flag all return to their defaults.
     */
    fun onEvent(event: AppLockSetupEvent) {
        when (event) {
            is AppLockSetupEvent.DigitEntered -> onDigit(event.digit)
            is AppLockSetupEvent.Backspace -> onBackspace()
            is AppLockSetupEvent.BackToEntry -> {
                // Restart the setup wizard: clear the in-memory PIN and reset the full
                // step machine to Enter, keeping the masked email and biometric availability.
                _state.value = AppLockSetupState(
                    recovery = RecoveryCodeState(maskedEmail = _state.value.recovery.maskedEmail),
                    biometricAvailable = _state.value.biometricAvailable
                )
            }
            is AppLockSetupEvent.SendTestCode -> sendTestCode()
            is AppLockSetupEvent.RecoveryDigitEntered -> onRecoveryDigit(event.digit)
            is AppLockSetupEvent.RecoveryBackspace -> onRecoveryBackspace()
            is AppLockSetupEvent.AbortSetup -> abortSetup()
            is AppLockSetupEvent.RegisterBiometric -> registerBiometric()
            is AppLockSetupEvent.SkipBiometric -> {
                // Skip does NOT check canOfferBiometric() — the user chose to skip,
                // so we unconditionally advance to Done.
                _state.update { it.copy(step = SetupStep.Done) }
            }
        }
    }

    /**
     * This runs without checking the step or isSaving. On an empty PIN it returns the same
     * instance, so the StateFlow emits nothing; otherwise it drops the last digit and clears any
     * shown error.
     */
    private fun onBackspace() {
        _state.update { s ->
            if (s.enteredPin.isEmpty()) return@update s
            s.copy(
                enteredPin = s.enteredPin.dropLast(1),
                error = null
            )
        }
    }

    /**
     * Reads one snapshot for all the guards. Only the digit that fills the PIN to PIN_LENGTH
     * triggers validation (at Enter) or comparison (at Confirm); the digits before it are just
     * appended.
     */
    private fun onDigit(digit: Int) {
        val current = _state.value
        if (current.isSaving || current.step == SetupStep.Done) return
        // Digits are accepted at Enter (first PIN) and Confirm (re-entry) steps only.
        if (current.step != SetupStep.Enter && current.step != SetupStep.Confirm) return
        // Stops a full PIN from growing past PIN_LENGTH, for example when taps arrive faster than
        // the step change.
        if (current.enteredPin.length >= PinValidator.PIN_LENGTH) return
        val newPin = current.enteredPin + digit
        // A partial PIN is stored and any earlier WeakPin or Mismatch error is cleared as soon as
        // the user types again.
        if (newPin.length < PinValidator.PIN_LENGTH) {
            _state.update { it.copy(enteredPin = newPin, error = null) }
            return
        }
        when (current.step) {
            SetupStep.Enter -> {
                // A rejected PIN is cleared so the user types a new one from scratch; the step
                // stays at Enter and firstPin is not touched.
                if (appLockManager.validate(newPin) != PinValidationResult.Valid) {
                    _state.update {
                        it.copy(enteredPin = "", error = SetupError.WeakPin)
                    }
                } else {
                    // firstPin holds the accepted PIN for the comparison in the Confirm branch;
                    // enteredPin is emptied for the re-entry.
                    _state.update {
                        it.copy(
                            step = SetupStep.Confirm,
                            enteredPin = "",
                            firstPin = newPin,
                            error = null
                        )
                    }
                }
            }
            SetupStep.Confirm -> {
                // On a mismatch only the second entry is cleared. The step stays at Confirm and
                // firstPin is kept, so the user retries the confirmation rather than choosing a
                // new PIN.
                if (newPin != current.firstPin) {
                    _state.update {
                        it.copy(enteredPin = "", error = SetupError.Mismatch)
                    }
                } else {
                    // Do NOT persist the PIN here. The PIN is persisted only after the
                    // recovery code is verified. If the user aborts before that point,
                    // [AppLockSetupEvent.AbortSetup] leaves disk state clean.
                    _state.update {
                        // firstPin is written again with the same value and will be read by
                        // persistPinAndAdvance; moving to Recovery ends digit entry because
                        // onDigit accepts only the Enter and Confirm steps.
                        it.copy(
                            step = SetupStep.Recovery,
                            enteredPin = "",
                            firstPin = newPin,
                            error = null
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Reached only from verifyCode after a successful verification. isSaving makes onDigit ignore
     * input while the save is pending, and setting the recovery phase to Idle leaves the code
     * entry with no active state.
     */
    private fun persistPinAndAdvance() {
        _state.update { it.copy(isSaving = true, recovery = it.recovery.copy(phase = RecoveryPhase.Idle, error = null)) }
        viewModelScope.launch {
            try {
                // firstPin is read when the coroutine runs, not when it is launched.
                appLockManager.setupPin(_state.value.firstPin)
            } catch (ce: CancellationException) {
                // The cancellation is rethrown so that cancelling viewModelScope stops the
                // coroutine instead of being caught as a storage failure below.
                throw ce
            } catch (_: Exception) {
                // Storage failure: restart the wizard with a StorageFailed error, keeping
                // the masked email and biometric availability.
                _state.value = AppLockSetupState(
                    recovery = RecoveryCodeState(maskedEmail = _state.value.recovery.maskedEmail),
                    biometricAvailable = _state.value.biometricAvailable,
                    error = SetupError.StorageFailed
                )
                // Leaving here skips both the analytics event and the step change, so a failed
                // save is never reported as a completed setup.
                return@launch
            }
            // Tracked only after setupPin returns without throwing.
            analyticsTracker.track(AppLockAnalyticsEvent.SetupCompleted)
            // The next step depends on the construction-time snapshot: Biometric when it was
            // offered, otherwise Done.
            _state.update {
                it.copy(
                    isSaving = false,
                    step = if (it.biometricAvailable) SetupStep.Biometric else SetupStep.Done
                )
            }
        }
    }

    // ---- Recovery phase ----

    private fun sendTestCode() {
        // Sending and Verifying mean a request is already in flight, so a repeated tap is ignored.
        val phase = _state.value.recovery.phase
        // Idempotency guard: allow the user to re-request when the phase is
        // Idle (after a resend) or AwaitingCode (explicit resend while already sent),
        // but block a second send while one is already in-flight.
        if (phase == RecoveryPhase.Sending || phase == RecoveryPhase.Verifying) return
        // Once aborted, ignore all further send attempts — user is permanently blocked.
        val recovery = _state.value.recovery
        // aborted is set only by onWrongCode, when the attempts run out; a wizard reset builds a
        // new RecoveryCodeState, which replaces it.
        if (recovery.aborted) return
        // Any partly typed code and any earlier error are cleared before the new send, so old
        // digits cannot be combined with a new code.
        _state.update {
            it.copy(recovery = it.recovery.copy(phase = RecoveryPhase.Sending, enteredCode = "", error = null))
        }
        viewModelScope.launch {
            // A null result means the code was sent; any other result is the RecoveryError that
            // caused the failure.
            val error = appLockRecoveryService.sendCode()
            _state.update {
                // On success the phase becomes AwaitingCode, which turns on digit entry. On
                // failure it goes back to Idle with a mapped error, and SendTestCode can be tried
                // again.
                if (error == null) {
                    it.copy(
                        recovery = it.recovery.copy(
                            phase = RecoveryPhase.AwaitingCode,
                            error = null
                        )
                    )
                } else {
                    it.copy(
                        recovery = it.recovery.copy(
                            phase = RecoveryPhase.Idle,
                            error = error.toCodeError()
                        )
                    )
                }
            }
        }
    }

    /**
     * Digits count only while AwaitingCode, so taps during Sending or Verifying, or after the
     * attempts run out, are dropped.
     */
    private fun onRecoveryDigit(digit: Int) {
        val recovery = _state.value.recovery
        if (recovery.phase != RecoveryPhase.AwaitingCode) return
        if (recovery.enteredCode.length >= RecoveryCodeState.CODE_LENGTH) return
        val newCode = recovery.enteredCode + digit
        // Partial codes are stored here; the digit that fills the code to CODE_LENGTH goes to
        // verifyCode, which stores the full code and sets Verifying in one update.
        if (newCode.length < RecoveryCodeState.CODE_LENGTH) {
            _state.update {
                it.copy(recovery = it.recovery.copy(enteredCode = newCode, error = null))
            }
            return
        }
        // 6th digit — auto-submit
        verifyCode(newCode)
    }

    /**
     * Backspace works only while a code is being typed, so a code that is being verified cannot be
     * edited.
     */
    private fun onRecoveryBackspace() {
        _state.update { s ->
            val recovery = s.recovery
            if (recovery.phase != RecoveryPhase.AwaitingCode || recovery.enteredCode.isEmpty()) return@update s
            s.copy(recovery = recovery.copy(enteredCode = recovery.enteredCode.dropLast(1), error = null))
        }
    }

    /**
     * The Verifying phase blocks onRecoveryDigit, onRecoveryBackspace and sendTestCode until the
     * result arrives.
     */
    private fun verifyCode(code: String) {
        _state.update {
            it.copy(recovery = it.recovery.copy(phase = RecoveryPhase.Verifying, enteredCode = code, error = null))
        }
        viewModelScope.launch {
            val error = appLockRecoveryService.verifyCode(code)
            // A verified code is the only path to persistPinAndAdvance, which is why the PIN is
            // saved only after this point.
            if (error == null) {
                persistPinAndAdvance()
            } else when (error) {
                // An expired or missing code drops back to Idle so the user must request a new
                // code; attemptsRemaining is not reduced.
                RecoveryError.CodeExpired, RecoveryError.NoActiveCode -> {
                    _state.update {
                        it.copy(
                            recovery = it.recovery.copy(
                                phase = RecoveryPhase.Idle,
                                enteredCode = "",
                                error = RecoveryCodeError.Expired
                            )
                        )
                    }
                }
                // Only a wrong code reduces the attempt counter.
                RecoveryError.WrongCode -> onWrongCode()
                else -> {
                    // Because toCodeError has no else branch, the remaining values here are
                    // NoNetwork, RateLimited, EmailSendFailed, Unauthorized and Unknown. The phase
                    // stays AwaitingCode, so the user can type the same code again without a
                    // resend; even when this maps to Unreachable, aborted is not set.
                    _state.update {
                        it.copy(
                            recovery = it.recovery.copy(
                                phase = RecoveryPhase.AwaitingCode,
                                enteredCode = "",
                                error = error.toCodeError()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The counter is read and reduced inside a single update, so the decrement and the phase
     * change happen together. Worked case: attemptsRemaining 2 becomes 1 with a Wrong error and
     * typing continues; the next wrong code gives 0, which clears the code, sets Unreachable and
     * sets aborted.
     */
    private fun onWrongCode() {
        _state.update { s ->
            val remaining = s.recovery.attemptsRemaining - 1
            // Using <= 0 also covers a counter that is already at zero, which pins it at 0 instead
            // of letting it go negative.
            if (remaining <= 0) {
                // Hit zero → Unreachable: clear pending code and mark aborted so no further
                // send/resend is possible.
                s.copy(
                    recovery = s.recovery.copy(
                        phase = RecoveryPhase.Idle,
                        enteredCode = "",
                        error = RecoveryCodeError.Unreachable,
                        attemptsRemaining = 0,
                        aborted = true
                    )
                )
            } else {
                s.copy(
                    recovery = s.recovery.copy(
                        phase = RecoveryPhase.AwaitingCode,
                        enteredCode = "",
                        error = RecoveryCodeError.Wrong,
                        attemptsRemaining = remaining
                    )
                )
            }
        }
    }

    /**
     * Builds the same state as BackToEntry, so an aborted wizard starts again at Enter with a
     * fresh recovery counter.
     */
    private fun abortSetup() {
        // The user is walking away mid-wizard: reset to a fresh Enter step in memory,
        // keeping the masked email and biometric availability. The PIN is persisted
        // only after code verification, so nothing on disk is touched here.
        _state.value = AppLockSetupState(
            recovery = RecoveryCodeState(maskedEmail = _state.value.recovery.maskedEmail),
            biometricAvailable = _state.value.biometricAvailable
        )
    }

    // ---- Biometric registration phase ----

    private fun registerBiometric() {
        // Ignore re-entry while a registration is already in flight.
        if (_state.value.isRegisteringBiometric) return
        // The flag is set before the launch, so a second tap arriving before the result is dropped
        // by the guard above.
        _state.update {
            it.copy(isRegisteringBiometric = true, biometricError = false)
        }
        viewModelScope.launch {
            // Only Success moves to Done. Cancelled clears the flag and leaves the user on the
            // Biometric step without an error, so they can try again or skip.
            when (appLockManager.registerBiometric()) {
                BiometricResult.Success -> {
                    _state.update {
                        it.copy(
                            isRegisteringBiometric = false,
                            step = SetupStep.Done
                        )
                    }
                }
                BiometricResult.Cancelled -> {
                    _state.update {
                        it.copy(isRegisteringBiometric = false, biometricError = false)
                    }
                }
                is BiometricResult.Error,
                BiometricResult.EnrollmentChanged -> {
                    // Both Error and EnrollmentChanged only raise biometricError and keep the
                    // Biometric step; registerBiometric clears that flag again on the next
                    // attempt.
                    _state.update {
                        it.copy(isRegisteringBiometric = false, biometricError = true)
                    }
                }
            }
        }
    }
}

/**
 * Used for send failures and for verify failures other than expiry and wrong code. Four backend
 * errors (EmailSendFailed, Unauthorized, Unknown and also any mapped case) fall into Unreachable;
 * there is no else branch, so a new RecoveryError value will not compile until it is mapped here.
 */
private fun RecoveryError.toCodeError(): RecoveryCodeError = when (this) {
    RecoveryError.NoNetwork -> RecoveryCodeError.NoSignal
    RecoveryError.RateLimited -> RecoveryCodeError.RateLimited
    RecoveryError.CodeExpired, RecoveryError.NoActiveCode -> RecoveryCodeError.Expired
    RecoveryError.WrongCode -> RecoveryCodeError.Wrong
    RecoveryError.EmailSendFailed,
    RecoveryError.Unauthorized,
    RecoveryError.Unknown,
    -> RecoveryCodeError.Unreachable
}
