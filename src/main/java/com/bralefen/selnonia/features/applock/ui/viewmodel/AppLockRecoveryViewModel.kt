/*
 * Drives a PIN-recovery screen as a phase machine (ConfirmEmail, CodeEntry, NewPin, NewPinConfirm,
 * plus a terminal KeystoreDisabled phase) held in one state flow that the UI observes and feeds
 * back through onEvent. A single six-character entry buffer is reused by every digit phase. The
 * sixth digit hands the buffer to the handler for the current phase. Service and manager calls run
 * in viewModelScope and write their results back into the state. A separate shared flow signals
 * completion, and a cancellable countdown job limits how often a code can be re-sent.
 */
package com.bralefen.selnonia.features.applock.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralefen.selnonia.features.applock.domain.AppLockManager
import com.bralefen.selnonia.features.applock.domain.IAppLockRecoveryService
import com.bralefen.selnonia.features.applock.domain.EmailMasker
import com.bralefen.selnonia.features.applock.domain.model.PinValidationResult
import com.bralefen.selnonia.features.applock.domain.model.RecoveryError
import com.bralefen.selnonia.features.applock.domain.model.RecoveryPinOutcome
import com.bralefen.selnonia.features.applock.ui.state.AppLockRecoveryEvent
import com.bralefen.selnonia.features.applock.ui.state.AppLockRecoveryState
import com.bralefen.selnonia.features.applock.ui.state.ForgotPinError
import com.bralefen.selnonia.features.applock.ui.state.ForgotPinPhase
import com.bralefen.selnonia.features.core.analytics.domain.AppLockAnalyticsEvent
import com.bralefen.selnonia.features.core.analytics.domain.IAnalyticsTracker
import com.bralefen.selnonia.features.core.util.startCooldown
import com.bralefen.selnonia.features.sync.domain.model.AuthState
import com.bralefen.selnonia.features.sync.domain.usecase.IObserveAuthStateUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Coordinates the forgot-PIN recovery flow: sends the 6-digit code, verifies it, lets the user
 * enter and confirm a new PIN, then hands off to [AppLockManager.setNewPinAfterRecovery]. The
 * recovery state (code entry, new PIN) is cleared by [reset], which runs on dismiss and after success.
 *
 * Analytics: [AppLockAnalyticsEvent.RecoveryInvoked] is tracked when a code send is started.
 */
class AppLockRecoveryViewModel(
    private val appLockRecoveryService: IAppLockRecoveryService,
    private val appLockManager: AppLockManager,
    private val analyticsTracker: IAnalyticsTracker,
    observeAuthStateUseCase: IObserveAuthStateUseCase,
) : ViewModel() {

    /**
     * Carries the phase, the shared digit buffer, the first new PIN, the current error, the busy
     * and cooldown values, and the masked email.
     */
    private val _state = MutableStateFlow(AppLockRecoveryState())
    val state: StateFlow<AppLockRecoveryState> = _state.asStateFlow()

    // Emits when a PIN reset completes, so the host can navigate — transient, with one slot of
    // extra buffer so the emit doesn't suspend while the collector is busy.
    private val _completed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val completed: SharedFlow<Unit> = _completed.asSharedFlow()

    /**
     * Kept so that a restart or a reset can cancel the running countdown; otherwise two timers
     * could both write sendCooldownSeconds.
     */
    private var sendCooldownJob: Job? = null

    init {
        viewModelScope.launch {
            // Re-masks on every auth emission. Any state other than LoggedIn yields an empty
            // string, and reset preserves this value because nothing re-emits it.
            observeAuthStateUseCase().collect { auth ->
                val email = (auth as? AuthState.LoggedIn)?.email
                _state.update { it.copy(maskedEmail = email?.let(EmailMasker::mask) ?: "") }
            }
        }
    }

    fun onEvent(event: AppLockRecoveryEvent) {
        when (event) {
            is AppLockRecoveryEvent.SendCode -> sendCode()
            is AppLockRecoveryEvent.DigitEntered -> onDigit(event.digit)
            is AppLockRecoveryEvent.Backspace -> onBackspace()
            is AppLockRecoveryEvent.Dismiss -> onDismiss()
        }
    }

    private fun onDismiss() {
        // Dismissed from the KeystoreDisabled terminal step: unlock the app before resetting
        // local state.
        if (_state.value.phase == ForgotPinPhase.KeystoreDisabled) appLockManager.unlock()
        reset()
    }

    private fun sendCode() {
        val current = _state.value
        // For example, a second tap during the 60-second countdown returns here without sending
        // anything or tracking analytics.
        if (current.isBusy || current.sendCooldownSeconds > 0 || current.phase != ForgotPinPhase.ConfirmEmail) return
        // Tracked for every send attempt that passes the busy/cooldown/phase guard above.
        analyticsTracker.track(AppLockAnalyticsEvent.RecoveryInvoked)
        _state.update { it.copy(entry = "", error = null, isSending = true) }
        viewModelScope.launch {
            val failure = appLockRecoveryService.sendCode()
            _state.update {
                if (failure == null) it.copy(phase = ForgotPinPhase.CodeEntry, isSending = false, error = null)
                else it.copy(isSending = false, error = failure.toForgotError())
            }
            // The countdown starts only after a successful send, so a failed send can be retried
            // at once.
            if (failure == null) startSendCooldown()
        }
    }

    private fun startSendCooldown() {
        sendCooldownJob?.cancel()
        sendCooldownJob = startCooldown(viewModelScope, SEND_CODE_COOLDOWN_SECONDS) { remaining ->
            _state.update { it.copy(sendCooldownSeconds = remaining) }
        }
    }

    private fun onBackspace() {
        // Ignored while the buffer is empty or a call is running. Deleting a digit also clears any
        // shown error.
        _state.update { if (it.entry.isNotEmpty() && !it.isBusy) it.copy(entry = it.entry.dropLast(1), error = null) else it }
    }

    private fun onDigit(digit: Int) {
        val current = _state.value
        // Digits are refused before a code has been sent, and beyond six characters.
        if (current.isBusy || current.phase == ForgotPinPhase.ConfirmEmail || current.entry.length >= 6) return
        val entry = current.entry + digit.toString()
        // With "12345" and digit 6, the buffer becomes "123456" and falls through to dispatch;
        // shorter buffers are only stored.
        if (entry.length < 6) {
            _state.update { it.copy(entry = entry, error = null) }
            return
        }
        // Dispatches on the phase read before this event. Each handler writes the buffer itself,
        // so the sixth digit only appears in state when a handler keeps it.
        when (current.phase) {
            ForgotPinPhase.CodeEntry -> verifyCode(entry)
            ForgotPinPhase.NewPin -> onNewPinEntered(entry)
            ForgotPinPhase.NewPinConfirm -> onNewPinConfirmed(current.newPin, entry)
            ForgotPinPhase.ConfirmEmail, ForgotPinPhase.KeystoreDisabled -> Unit
        }
    }

    private fun verifyCode(code: String) {
        // Keeps all six digits visible while the verification call runs.
        _state.update { it.copy(entry = code, error = null, isVerifying = true) }
        viewModelScope.launch {
            val failure = appLockRecoveryService.verifyCode(code)
            when {
                failure == null -> _state.update {
                    it.copy(isVerifying = false, phase = ForgotPinPhase.NewPin, entry = "", error = null)
                }
                // A wrong code stays in CodeEntry, so the user can retype it without requesting a
                // new send.
                failure == RecoveryError.WrongCode -> _state.update {
                    it.copy(isVerifying = false, entry = "", error = ForgotPinError.Wrong)
                }
                // An expired or missing code sends the user back to ConfirmEmail to request a
                // fresh one, and any countdown still running blocks that request until it ends.
                failure == RecoveryError.CodeExpired || failure == RecoveryError.NoActiveCode -> _state.update {
                    it.copy(isVerifying = false, phase = ForgotPinPhase.ConfirmEmail, entry = "", error = ForgotPinError.Expired)
                }
                else -> _state.update { it.copy(isVerifying = false, entry = "", error = failure.toForgotError()) }
            }
        }
    }

    private fun onNewPinEntered(pin: String) {
        // Every result other than Valid keeps the NewPin phase and asks for a different PIN.
        if (appLockManager.validate(pin) != PinValidationResult.Valid) {
            _state.update { it.copy(entry = "", error = ForgotPinError.WeakPin) }
            return
        }
        // The first PIN is held in state only so the confirm step can compare against it.
        _state.update { it.copy(phase = ForgotPinPhase.NewPinConfirm, newPin = pin, entry = "", error = null) }
    }

    private fun onNewPinConfirmed(firstPin: String, confirm: String) {
        // On a mismatch the first PIN is kept, so only the confirmation needs to be re-entered.
        if (confirm != firstPin) {
            _state.update { it.copy(entry = "", error = ForgotPinError.Mismatch) }
            return
        }
        _state.update { it.copy(isSaving = true, entry = confirm, error = null) }
        viewModelScope.launch {
            when (appLockManager.setNewPinAfterRecovery(firstPin)) {
                RecoveryPinOutcome.PinSet -> {
                    // Emits before reset so the host navigates away from a screen whose state
                    // still shows the saving step; the extra buffer slot lets emit return without
                    // waiting for a collector.
                    _completed.emit(Unit)
                    reset()
                }
                // A terminal phase; the following Dismiss unlocks the app in onDismiss.
                RecoveryPinOutcome.KeystoreDisabled -> _state.update {
                    it.copy(isSaving = false, phase = ForgotPinPhase.KeystoreDisabled, entry = "", error = null)
                }
            }
        }
    }

    private fun reset() {
        sendCooldownJob?.cancel()
        // Rebuilds the default state but carries maskedEmail over, since the auth collector would
        // not refill it until auth changes.
        _state.update { AppLockRecoveryState(maskedEmail = it.maskedEmail) }
    }

    private companion object {
        /**
         * Length in seconds of the countdown passed to startCooldown after each successful send.
         */
        const val SEND_CODE_COOLDOWN_SECONDS = 60
    }
}

/**
 * Maps a [RecoveryError] to the matching [ForgotPinError]. Same mapping as
 * toCodeError, but uses the Forgot-PIN status labels.
 */
private fun RecoveryError.toForgotError(): ForgotPinError = when (this) {
    RecoveryError.NoNetwork -> ForgotPinError.NoSignal
    RecoveryError.RateLimited -> ForgotPinError.RateLimited
    // verifyCode handles these two cases before reaching this mapping, so there this line only
    // matters for send failures.
    RecoveryError.CodeExpired, RecoveryError.NoActiveCode -> ForgotPinError.Expired
    RecoveryError.WrongCode -> ForgotPinError.Wrong
    // Errors with no specific label all show the generic Unknown message.
    RecoveryError.EmailSendFailed,
    RecoveryError.Unauthorized,
    RecoveryError.Unknown,
    -> ForgotPinError.Unknown
}
