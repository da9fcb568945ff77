/*
 * Shows the forgot-PIN recovery flow as a modal bottom sheet whose content depends entirely on the
 * state of an AppLockRecoveryViewModel. The public host collects that state, resets the ViewModel
 * when it first enters composition and when the sheet is closed, and passes each completion signal
 * on to its caller. A private body composable chooses the title, body text and controls for the
 * current ForgotPinPhase. User input goes back only as AppLockRecoveryEvent values through
 * onEvent. A small error composable turns a ForgotPinError into a message that screen readers
 * announce.
 */
package com.bralefen.selnonia.features.applock.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralefen.selnonia.features.applock.ui.state.AppLockRecoveryEvent
import com.bralefen.selnonia.features.applock.ui.state.AppLockRecoveryState
import com.bralefen.selnonia.features.applock.ui.state.ForgotPinError
import com.bralefen.selnonia.features.applock.ui.state.ForgotPinPhase
import com.bralefen.selnonia.features.applock.ui.viewmodel.AppLockRecoveryViewModel
import com.bralefen.selnonia.ui.components.PixelPadlock
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.applock_error_mismatch
import selnonia.composeapp.generated.resources.applock_error_weak
import selnonia.composeapp.generated.resources.applock_forgot_body
import selnonia.composeapp.generated.resources.applock_forgot_title
import selnonia.composeapp.generated.resources.applock_recovery_code_prompt
import selnonia.composeapp.generated.resources.applock_recovery_code_title
import selnonia.composeapp.generated.resources.applock_recovery_error_expired
import selnonia.composeapp.generated.resources.applock_recovery_error_nosignal
import selnonia.composeapp.generated.resources.applock_recovery_error_ratelimited
import selnonia.composeapp.generated.resources.applock_recovery_error_wrong
import selnonia.composeapp.generated.resources.applock_recovery_forgot_body_generic
import selnonia.composeapp.generated.resources.applock_recovery_generic_error
import selnonia.composeapp.generated.resources.applock_recovery_keystore_disabled_body
import selnonia.composeapp.generated.resources.applock_recovery_keystore_disabled_title
import selnonia.composeapp.generated.resources.applock_recovery_newpin_body
import selnonia.composeapp.generated.resources.applock_recovery_newpin_confirm_body
import selnonia.composeapp.generated.resources.applock_recovery_newpin_confirm_title
import selnonia.composeapp.generated.resources.applock_recovery_newpin_title
import selnonia.composeapp.generated.resources.applock_recovery_resend_in
import selnonia.composeapp.generated.resources.applock_recovery_retry
import selnonia.composeapp.generated.resources.applock_recovery_send_code
import selnonia.composeapp.generated.resources.applock_recovery_sending

/**
 * Full forgot-PIN flow host. One [AppLockRecoveryViewModel] spans the whole flow —
 * request code → enter code → new PIN × 2. [onCompleted] fires each time the
 * ViewModel reports the flow as completed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForgotPinSheet(
    onDismiss: () -> Unit,
    onCompleted: () -> Unit,
    viewModel: AppLockRecoveryViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The sheet
    // then recomposes with the latest value when it becomes visible again.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, this runs once each time the sheet enters composition and is cancelled when
    // it leaves. collect suspends the coroutine, so the Dismiss reset has to come before it or it
    // would never run.
    LaunchedEffect(Unit) {
        // Start from a reset flow, then forward every completion.
        viewModel.onEvent(AppLockRecoveryEvent.Dismiss)
        viewModel.completed.collect { onCompleted() }
    }

    // The ViewModel is reset before the caller is told, so a sheet opened later does not resume
    // halfway through an earlier attempt.
    val closeSheet: () -> Unit = {
        viewModel.onEvent(AppLockRecoveryEvent.Dismiss)
        onDismiss()
    }
    ModalBottomSheet(
        onDismissRequest = closeSheet,
        sheetState = rememberModalBottomSheetState(),
        containerColor = MaterialTheme.colorScheme.surface,
    ) {
        // The body only receives a state snapshot and a callback, so it holds no flow logic of its
        // own.
        ForgotPinSheetBody(state = state, onEvent = viewModel::onEvent)
    }
}

@Composable
private fun ForgotPinSheetBody(
    state: AppLockRecoveryState,
    onEvent: (AppLockRecoveryEvent) -> Unit,
) {
    // This when is an expression with no else branch. Any new ForgotPinPhase value must therefore
    // be handled here and in the two whens below before the code compiles.
    val title = when (state.phase) {
        ForgotPinPhase.ConfirmEmail -> stringResource(Res.string.applock_forgot_title)
        ForgotPinPhase.CodeEntry -> stringResource(Res.string.applock_recovery_code_title)
        ForgotPinPhase.NewPin -> stringResource(Res.string.applock_recovery_newpin_title)
        ForgotPinPhase.NewPinConfirm ->
            stringResource(Res.string.applock_recovery_newpin_confirm_title)
        ForgotPinPhase.KeystoreDisabled ->
            stringResource(Res.string.applock_recovery_keystore_disabled_title)
    }
    val body = when (state.phase) {
        // An empty maskedEmail falls back to the generic body, so no blank value is formatted into
        // the sentence.
        ForgotPinPhase.ConfirmEmail -> if (state.maskedEmail.isNotEmpty()) {
            stringResource(Res.string.applock_forgot_body, state.maskedEmail)
        } else {
            stringResource(Res.string.applock_recovery_forgot_body_generic)
        }
        ForgotPinPhase.CodeEntry -> stringResource(Res.string.applock_recovery_code_prompt)
        ForgotPinPhase.NewPin -> stringResource(Res.string.applock_recovery_newpin_body)
        ForgotPinPhase.NewPinConfirm -> stringResource(Res.string.applock_recovery_newpin_confirm_body)
        ForgotPinPhase.KeystoreDisabled ->
            stringResource(Res.string.applock_recovery_keystore_disabled_body)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        PixelPadlock(color = MaterialTheme.colorScheme.primary, size = 40.dp)
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge.copy(fontFamily = FontFamily.Monospace),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
        )
        Text(
            text = body,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )

        // Nothing is drawn when error is null, so the column only gains an error row while an
        // error is present.
        ForgotErrorText(state.error)

        Spacer(Modifier.height(4.dp))

        when (state.phase) {
            ForgotPinPhase.ConfirmEmail -> {
                val cooldown = state.sendCooldownSeconds
                // Branch order decides the label: sending comes before cooldown, and cooldown
                // comes before the NoSignal retry text. For example, with isSending false,
                // cooldown 30 and error NoSignal, the resend-in label with 30 is shown, not the
                // retry label.
                val sendLabel = when {
                    state.isSending -> stringResource(Res.string.applock_recovery_sending)
                    cooldown > 0 -> stringResource(Res.string.applock_recovery_resend_in, cooldown)
                    state.error == ForgotPinError.NoSignal ->
                        stringResource(Res.string.applock_recovery_retry)
                    else -> stringResource(Res.string.applock_recovery_send_code)
                }
                // The button is enabled only when isBusy is false and cooldown is exactly 0. Any
                // other cooldown value, including a negative one, keeps it disabled.
                Button(
                    onClick = { onEvent(AppLockRecoveryEvent.SendCode) },
                    enabled = !state.isBusy && cooldown == 0,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(sendLabel) }
            }

            // All three phases share the same slots and keypad. The same DigitEntered and
            // Backspace events are sent in each phase, and the ViewModel decides what the digits
            // mean.
            ForgotPinPhase.CodeEntry,
            ForgotPinPhase.NewPin,
            ForgotPinPhase.NewPinConfirm -> {
                // Only Wrong, WeakPin and Mismatch put the slots in their error look. Other errors
                // such as NoSignal or Expired show their text but leave the slots unchanged.
                PinSlots(
                    filledCount = state.filledCount,
                    error = state.error == ForgotPinError.Wrong ||
                        state.error == ForgotPinError.WeakPin ||
                        state.error == ForgotPinError.Mismatch,
                )
                Spacer(Modifier.height(4.dp))
                // The keypad is disabled while isBusy is true, so no digits or backspaces are sent
                // during a pending operation.
                PinPad(
                    onDigit = { onEvent(AppLockRecoveryEvent.DigitEntered(it)) },
                    onBackspace = { onEvent(AppLockRecoveryEvent.Backspace) },
                    enabled = !state.isBusy,
                )
            }

            // This button sends only Dismiss to the ViewModel and does not call onDismiss. The
            // sheet stays open and shows whatever phase the reset produces. Its label reuses the
            // new-PIN title string.
            ForgotPinPhase.KeystoreDisabled -> {
                Button(
                    onClick = { onEvent(AppLockRecoveryEvent.Dismiss) },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(Res.string.applock_recovery_newpin_title)) }
            }
        }
    }
}

@Composable
private fun ForgotErrorText(error: ForgotPinError?) {
    // A null error maps to a null message, and the check below then skips the Text completely.
    val message = when (error) {
        null -> null
        ForgotPinError.NoSignal -> stringResource(Res.string.applock_recovery_error_nosignal)
        ForgotPinError.RateLimited -> stringResource(Res.string.applock_recovery_error_ratelimited)
        ForgotPinError.Expired -> stringResource(Res.string.applock_recovery_error_expired)
        ForgotPinError.Wrong -> stringResource(Res.string.applock_recovery_error_wrong)
        // Reuses the lock screen's own error strings.
        ForgotPinError.WeakPin -> stringResource(Res.string.applock_error_weak)
        ForgotPinError.Mismatch -> stringResource(Res.string.applock_error_mismatch)
        ForgotPinError.Unknown -> stringResource(Res.string.applock_recovery_generic_error)
    }
    if (message != null) {
        // The assertive live region makes screen readers announce the message as soon as it
        // appears or changes, interrupting whatever they are currently reading.
        Text(
            text = message,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            modifier = Modifier.semantics { liveRegion = LiveRegionMode.Assertive },
        )
    }
}
