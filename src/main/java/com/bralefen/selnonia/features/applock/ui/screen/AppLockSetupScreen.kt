/*
 * Draws the app-lock setup wizard as a stateless Compose UI built from one AppLockSetupState
 * snapshot. Each user action inside the flow goes to a single onEvent callback as an
 * AppLockSetupEvent. Leaving the flow goes through onCancel, and finishing it goes through
 * onFinish. The root composable collects the view model's state and hands it down,
 * AppLockSetupScreen chooses a step body from state.step, and each step reads only the state
 * fields it needs. The recovery step has its own sub-phases (Idle, Sending, AwaitingCode,
 * Verifying) plus an aborted flag that takes priority over all of them.
 */
package com.bralefen.selnonia.features.applock.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.applock_biometric_enable
import selnonia.composeapp.generated.resources.applock_biometric_error
import selnonia.composeapp.generated.resources.applock_biometric_skip
import selnonia.composeapp.generated.resources.applock_biometric_subtitle
import selnonia.composeapp.generated.resources.applock_biometric_title
import selnonia.composeapp.generated.resources.applock_cd_back
import selnonia.composeapp.generated.resources.applock_cd_cancel
import selnonia.composeapp.generated.resources.applock_choose_subtitle
import selnonia.composeapp.generated.resources.applock_choose_title
import selnonia.composeapp.generated.resources.applock_confirm_subtitle
import selnonia.composeapp.generated.resources.applock_confirm_title
import selnonia.composeapp.generated.resources.applock_done_body
import selnonia.composeapp.generated.resources.applock_done_enter
import selnonia.composeapp.generated.resources.applock_done_title
import selnonia.composeapp.generated.resources.applock_error_mismatch
import selnonia.composeapp.generated.resources.applock_error_storage
import selnonia.composeapp.generated.resources.applock_error_weak
import selnonia.composeapp.generated.resources.applock_recovery_attempts_left
import selnonia.composeapp.generated.resources.applock_recovery_code_prompt
import selnonia.composeapp.generated.resources.applock_recovery_error_expired
import selnonia.composeapp.generated.resources.applock_recovery_error_nosignal
import selnonia.composeapp.generated.resources.applock_recovery_error_ratelimited
import selnonia.composeapp.generated.resources.applock_recovery_error_wrong
import selnonia.composeapp.generated.resources.applock_recovery_resend
import selnonia.composeapp.generated.resources.applock_recovery_retry
import selnonia.composeapp.generated.resources.applock_recovery_send_test
import selnonia.composeapp.generated.resources.applock_recovery_sending
import selnonia.composeapp.generated.resources.applock_recovery_setup_subtitle
import selnonia.composeapp.generated.resources.applock_recovery_setup_subtitle_generic
import selnonia.composeapp.generated.resources.applock_recovery_setup_title
import selnonia.composeapp.generated.resources.applock_recovery_unreachable
import selnonia.composeapp.generated.resources.applock_recovery_unreachable_body
import selnonia.composeapp.generated.resources.applock_step_indicator
import com.bralefen.selnonia.features.applock.ui.component.PinPad
import com.bralefen.selnonia.features.applock.ui.component.PinSlots
import com.bralefen.selnonia.features.applock.ui.state.AppLockSetupEvent
import com.bralefen.selnonia.features.applock.ui.state.AppLockSetupState
import com.bralefen.selnonia.features.applock.ui.state.RecoveryCodeError
import com.bralefen.selnonia.features.applock.ui.state.RecoveryCodeState
import com.bralefen.selnonia.features.applock.ui.state.RecoveryPhase
import com.bralefen.selnonia.features.applock.ui.state.SetupError
import com.bralefen.selnonia.features.applock.ui.state.SetupStep
import com.bralefen.selnonia.features.applock.ui.viewmodel.AppLockSetupViewModel
import com.bralefen.selnonia.features.core.sound.domain.model.SoundEffect
import com.bralefen.selnonia.features.core.sound.ui.LocalSoundManager
import com.bralefen.selnonia.ui.components.PixelPadlock

/**
 * Pantalla del asistente de bloqueo. 5 pasos:
 *  1. Elegir PIN, 2. Confirmar PIN, 3. Recuperación por correo (en [SetupStep.Confirm] el
 *  usuario puede RE-elegir el PIN con ← si se equivocó al elegir),
 *  4. biometría opcional, 5. listo.
 */
@Composable
fun AppLockSetupScreenRoot(
    onNavigateBack: () -> Unit,
    onPinSet: () -> Unit,
    viewModel: AppLockSetupViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // `by` delegate reads the latest value on each recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // onNavigateBack becomes onCancel and onPinSet becomes onFinish, so the inner screen receives
    // only plain state and callbacks and never sees the view model.
    AppLockSetupScreen(state, viewModel::onEvent, onNavigateBack, onPinSet)
}

/**
 * Back navigation inside the flow is an event (BackToEntry) that the view model handles, while
 * onCancel leaves the flow entirely; onFinish is wired only to the Done step's button.
 */
@Composable
fun AppLockSetupScreen(
    state: AppLockSetupState,
    onEvent: (AppLockSetupEvent) -> Unit,
    onCancel: () -> Unit,
    onFinish: () -> Unit,
) {
    // The sound manager is read from the composition local during composition, and the effect
    // below captures it.
    val soundManager = LocalSoundManager.current

    // SFX al llegar a la pantalla "Listo".
    LaunchedEffect(state.step) {
        // The effect is keyed on state.step, so it restarts on every step change and plays once
        // per transition into Done. Recompositions with an unchanged step do not replay it, but
        // entering composition while already on Done does play it.
        if (state.step == SetupStep.Done) soundManager.play(SoundEffect.START)
    }

    // The Scaffold content padding is applied first and the fixed 24.dp margin is added inside it.
    Scaffold { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Paso "Listo" no muestra indicador ni back; usa el botón principal como remate.
            if (state.step != SetupStep.Done) {
                // onBack always sends BackToEntry, but the top bar shows a back button only on
                // Confirm, so this event is sent only from Confirm.
                SetupTopBar(
                    step = state.step,
                    totalSteps = state.totalSteps,
                    onCancel = onCancel,
                    onBack = { onEvent(AppLockSetupEvent.BackToEntry) },
                )
            }

            // This spacer and the matching one below share the leftover height equally, which
            // centres the step body vertically under the top bar; the Column does not scroll, so
            // when content fills the height both spacers get zero.
            Spacer(Modifier.weight(1f))

            // Every SetupStep value has its own branch here, so a new step needs a branch in this
            // when and also in SetupTopBar's step-number mapping.
            when (state.step) {
                // Enter and Confirm both use EntryStep and differ only in title and subtitle;
                // DigitEntered carries no step, so the view model decides whether a digit belongs
                // to the chosen PIN or to its confirmation.
                SetupStep.Enter -> EntryStep(
                    title = stringResource(Res.string.applock_choose_title),
                    subtitle = stringResource(Res.string.applock_choose_subtitle),
                    state = state,
                    onEvent = onEvent,
                )
                SetupStep.Confirm -> EntryStep(
                    title = stringResource(Res.string.applock_confirm_title),
                    subtitle = stringResource(Res.string.applock_confirm_subtitle),
                    state = state,
                    onEvent = onEvent,
                )
                // Recovery gets onCancel directly because its aborted state offers cancelling as
                // the only way out.
                SetupStep.Recovery -> RecoveryStep(state, onEvent, onCancel)
                SetupStep.Biometric -> BiometricStep(state, onEvent)
                // Done sends no events; its single button calls onFinish.
                SetupStep.Done -> DoneStep(onFinish)
            }

            // The weight matches the spacer above, which keeps the step body centred.
            Spacer(Modifier.weight(1f))
        }
    }
}

@Composable
private fun SetupTopBar(
    step: SetupStep,
    totalSteps: Int,
    onCancel: () -> Unit,
    onBack: () -> Unit,
) {
    // Both labels are resolved here because stringResource is composable and cannot be called
    // inside the non-composable semantics lambdas below.
    val backLabel = stringResource(Res.string.applock_cd_back)
    val cancelLabel = stringResource(Res.string.applock_cd_cancel)
    // Número del paso para el indicador, derivado del paso actual.
    val currentStep = when (step) {
        // Example: on Recovery with state.totalSteps at 5, the indicator is formatted with the
        // arguments (3, 5).
        SetupStep.Enter -> 1
        SetupStep.Confirm -> 2
        SetupStep.Recovery -> 3
        SetupStep.Biometric -> 4
        SetupStep.Done -> totalSteps
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Biometric gets neither close nor back. It falls to the else branch, whose placeholder
        // spacer keeps two children in the row, so SpaceBetween still pushes the step indicator to
        // the far end.
        when (step) {
            // Paso 1 y paso 3 cancelan el flujo completo; en paso 3 NO hay atrás.
            SetupStep.Enter, SetupStep.Recovery -> IconButton(
                onClick = onCancel,
                modifier = Modifier.semantics { contentDescription = cancelLabel },
            ) { Icon(Icons.Filled.Close, contentDescription = null) }
            // Back on Confirm sends BackToEntry rather than calling onCancel, so the user returns
            // to choosing a PIN inside the flow instead of leaving it.
            SetupStep.Confirm -> IconButton(
                onClick = onBack,
                modifier = Modifier.semantics { contentDescription = backLabel },
            ) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            else -> Spacer(Modifier.height(1.dp))
        }
        // The format arguments are filled in order: the current step number first, then the total.
        Text(
            text = stringResource(Res.string.applock_step_indicator, currentStep, totalSteps),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

@Composable
private fun EntryStep(
    title: String,
    subtitle: String,
    state: AppLockSetupState,
    onEvent: (AppLockSetupEvent) -> Unit,
) {
    Text(
        text = title,
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.headlineMedium,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = subtitle,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(32.dp))
    // The slots turn to their error style for any non-null SetupError: weak PIN, mismatch and
    // storage failure alike.
    PinSlots(filledCount = state.filledCount, error = state.error != null)
    // Mensaje de error bajo los slots, solo si hay error.
    Spacer(Modifier.height(12.dp))
    // Each SetupError maps to its own message, and null produces no text at all.
    val errorText = when (state.error) {
        null -> null
        SetupError.WeakPin -> stringResource(Res.string.applock_error_weak)
        SetupError.Mismatch -> stringResource(Res.string.applock_error_mismatch)
        SetupError.StorageFailed -> stringResource(Res.string.applock_error_storage)
    }
    if (errorText != null) {
        Text(
            text = errorText,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
    }
    Spacer(Modifier.height(24.dp))
    // While state.isSaving is true, the pad is disabled, so neither digits nor backspace reach the
    // view model during a save.
    PinPad(
        onDigit = { onEvent(AppLockSetupEvent.DigitEntered(it)) },
        onBackspace = { onEvent(AppLockSetupEvent.Backspace) },
        enabled = !state.isSaving,
    )
}

@Composable
private fun RecoveryStep(
    state: AppLockSetupState,
    onEvent: (AppLockSetupEvent) -> Unit,
    onCancel: () -> Unit,
) {
    // Every field this step reads comes from the nested recovery state; only onCancel comes from
    // outside it.
    val recovery = state.recovery
    PixelPadlock(color = MaterialTheme.colorScheme.primary, size = 48.dp)
    Spacer(Modifier.height(16.dp))
    Text(
        text = stringResource(Res.string.applock_recovery_setup_title),
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.headlineMedium,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = if (recovery.maskedEmail.isNotEmpty()) {
            stringResource(Res.string.applock_recovery_setup_subtitle, recovery.maskedEmail)
        } else {
            stringResource(Res.string.applock_recovery_setup_subtitle_generic)
        },
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
    )

    // aborted is checked before phase, so it overrides whatever phase is set and hides both
    // sending and code entry.
    if (recovery.aborted) {
        // Recuperación abortada: solo queda cancelar el flujo.
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(Res.string.applock_recovery_unreachable),
            modifier = Modifier.semantics {
                // An Assertive live region makes accessibility services announce this text as soon
                // as it appears or changes.
                liveRegion = LiveRegionMode.Assertive
            },
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(Res.string.applock_recovery_unreachable_body),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        // This button calls onCancel only and sends no event to the view model.
        Button(onClick = onCancel, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(Res.string.applock_cd_cancel))
        }
        // The early return ends this composable's output, so the phase UI below is never emitted
        // while aborted.
        return
    }

    when (recovery.phase) {
        // Idle and Sending share one layout; Sending only disables the button and changes its
        // label.
        RecoveryPhase.Idle, RecoveryPhase.Sending -> {
            Spacer(Modifier.height(16.dp))
            RecoveryErrorText(recovery.error, recovery.attemptsRemaining)
            Spacer(Modifier.height(16.dp))
            val sending = recovery.phase == RecoveryPhase.Sending
            // Labels are chosen in this order: sending first, then NoSignal gives retry, any other
            // error gives resend, and no error gives the send-test label. For example, Idle with
            // RateLimited shows resend.
            val label = when {
                sending -> stringResource(Res.string.applock_recovery_sending)
                recovery.error == RecoveryCodeError.NoSignal ->
                    stringResource(Res.string.applock_recovery_retry)
                recovery.error != null ->
                    stringResource(Res.string.applock_recovery_resend)
                else -> stringResource(Res.string.applock_recovery_send_test)
            }
            // Send, retry and resend all fire the same SendTestCode event; the button is disabled
            // during Sending, so no clicks reach onEvent then.
            Button(
                onClick = { onEvent(AppLockSetupEvent.SendTestCode) },
                enabled = !sending,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(label)
            }
        }
        // AwaitingCode and Verifying share one layout; Verifying turns off both code input and
        // resend.
        RecoveryPhase.AwaitingCode, RecoveryPhase.Verifying -> {
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(Res.string.applock_recovery_code_prompt),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            // The number of slots comes from RecoveryCodeState.CODE_LENGTH, and the slots turn red
            // only for Wrong; other errors appear only as text.
            PinSlots(
                filledCount = recovery.filledCount,
                count = RecoveryCodeState.CODE_LENGTH,
                error = recovery.error == RecoveryCodeError.Wrong,
            )
            Spacer(Modifier.height(12.dp))
            // This is the same error helper as in the sending phases, so expired, rate-limited and
            // other messages also appear during code entry.
            RecoveryErrorText(recovery.error, recovery.attemptsRemaining)
            Spacer(Modifier.height(16.dp))
            PinPad(
                onDigit = { onEvent(AppLockSetupEvent.RecoveryDigitEntered(it)) },
                onBackspace = { onEvent(AppLockSetupEvent.RecoveryBackspace) },
                // `Verifying` no acepta teclas: la acción queda visiblemente apagada.
                enabled = recovery.phase == RecoveryPhase.AwaitingCode,
            )
            Spacer(Modifier.height(4.dp))
            // Resending from code entry fires the same SendTestCode event as the first send.
            TextButton(
                onClick = { onEvent(AppLockSetupEvent.SendTestCode) },
                // Bloqueado en `Verifying`: no reenviar mientras se valida.
                enabled = recovery.phase == RecoveryPhase.AwaitingCode,
            ) {
                Text(stringResource(Res.string.applock_recovery_resend))
            }
        }
    }
}

/**
 * Maps each recovery error to a message; Unreachable reuses the same string as the aborted-state
 * heading.
 */
@Composable
private fun RecoveryErrorText(
    error: RecoveryCodeError?,
    attemptsRemaining: Int,
) {
    val text = when (error) {
        null -> null
        RecoveryCodeError.NoSignal -> stringResource(Res.string.applock_recovery_error_nosignal)
        RecoveryCodeError.RateLimited ->
            stringResource(Res.string.applock_recovery_error_ratelimited)
        RecoveryCodeError.Expired -> stringResource(Res.string.applock_recovery_error_expired)
        RecoveryCodeError.Wrong -> stringResource(Res.string.applock_recovery_error_wrong)
        RecoveryCodeError.Unreachable -> stringResource(Res.string.applock_recovery_unreachable)
    }
    // Solo se muestra cuando hay error.
    if (text != null) {
        // The error message and the optional attempts line are stacked and centred together.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = text,
                modifier = Modifier.semantics {
                    liveRegion = LiveRegionMode.Assertive
                },
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
            // The count appears only for Wrong with attempts left. Example: Wrong with 2 shows the
            // message plus a count of 2; Wrong with 0 shows only the message; other errors never
            // show a count.
            if (error == RecoveryCodeError.Wrong && attemptsRemaining > 0) {
                Text(
                    text = stringResource(
                        Res.string.applock_recovery_attempts_left,
                        attemptsRemaining,
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Offers to register biometrics or skip them; the view model decides which step follows either
 * event.
 */
@Composable
private fun BiometricStep(
    state: AppLockSetupState,
    onEvent: (AppLockSetupEvent) -> Unit,
) {
    PixelPadlock(color = MaterialTheme.colorScheme.primary, size = 56.dp)
    Spacer(Modifier.height(16.dp))
    Text(
        text = stringResource(Res.string.applock_biometric_title),
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.headlineMedium,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(Res.string.applock_biometric_subtitle),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
    )
    // When state.biometricError is true, a message appears under the subtitle, but both buttons
    // stay available so the user can retry or skip.
    if (state.biometricError) {
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(Res.string.applock_biometric_error),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
    }
    Spacer(Modifier.height(24.dp))
    // Both buttons are disabled while isRegisteringBiometric is true, so neither Register nor Skip
    // can fire during a registration.
    Button(
        onClick = { onEvent(AppLockSetupEvent.RegisterBiometric) },
        enabled = !state.isRegisteringBiometric,
        modifier = Modifier.fillMaxWidth(),
    ) { Text(stringResource(Res.string.applock_biometric_enable)) }
    Spacer(Modifier.height(4.dp))
    TextButton(
        onClick = { onEvent(AppLockSetupEvent.SkipBiometric) },
        enabled = !state.isRegisteringBiometric,
        modifier = Modifier.fillMaxWidth(),
    ) { Text(stringResource(Res.string.applock_biometric_skip)) }
}

/**
 * Last step of the flow; it sends no event and only calls onFinish.
 */
@Composable
private fun DoneStep(onFinish: () -> Unit) {
    PixelPadlock(color = MaterialTheme.colorScheme.primary, size = 64.dp)
    Spacer(Modifier.height(16.dp))
    // The title uses the primary colour, whereas titles on the other steps use onBackground.
    Text(
        text = stringResource(Res.string.applock_done_title),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.headlineMedium,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(Res.string.applock_done_body),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(24.dp))
    // onFinish is the root's onPinSet, so this is the only place that finishes the flow from this
    // screen.
    Button(onClick = onFinish, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(Res.string.applock_done_enter))
    }
}
