/*
 * Renders a full-screen PIN lock that is driven entirely by an AppLockScreenState and reports
 * every user action back as an AppLockEvent. AppLockScreenRoot collects the view model's state
 * flow and hands it, together with the view model's onEvent, to the stateless AppLockScreen.
 * AppLockScreen uses keyed LaunchedEffects to send ScreenShown once, UnlockAnimationFinished after
 * the unlock delay, and CooldownTick once a second during a cool-down. Apart from its animations,
 * the only state it keeps itself is whether the forgot-PIN sheet is open, and completing that
 * sheet becomes a RecoveryCompleted event. Private helpers draw the player label, the error row
 * and the countdown.
 */
package com.bralefen.selnonia.features.applock.ui.screen

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.applock_cd_lock_screen
import selnonia.composeapp.generated.resources.applock_lock_cooldown
import selnonia.composeapp.generated.resources.applock_lock_error_denied
import selnonia.composeapp.generated.resources.applock_lock_error_keystore
import selnonia.composeapp.generated.resources.applock_lock_error_wrong
import selnonia.composeapp.generated.resources.applock_lock_forgot_pin
import selnonia.composeapp.generated.resources.applock_lock_header
import selnonia.composeapp.generated.resources.applock_lock_subhead
import selnonia.composeapp.generated.resources.applock_lock_use_biometric
import selnonia.composeapp.generated.resources.applock_player_label
import com.bralefen.selnonia.features.applock.ui.component.crtScanlines
import com.bralefen.selnonia.features.applock.ui.component.ForgotPinSheet
import com.bralefen.selnonia.features.applock.ui.component.PinPad
import com.bralefen.selnonia.features.applock.ui.component.PinSlots
import com.bralefen.selnonia.features.applock.ui.component.PixelCheckpointFlag
import com.bralefen.selnonia.features.applock.ui.state.AppLockEvent
import com.bralefen.selnonia.features.applock.ui.state.AppLockScreenState
import com.bralefen.selnonia.features.applock.ui.state.LockError
import com.bralefen.selnonia.features.applock.ui.viewmodel.AppLockViewModel
import com.bralefen.selnonia.features.core.accessibility.data.PlatformBackHandler
import com.bralefen.selnonia.features.core.accessibility.data.isReduceMotionEnabled
import com.bralefen.selnonia.features.core.sound.domain.model.SoundEffect
import com.bralefen.selnonia.features.core.sound.ui.LocalSoundManager
import com.bralefen.selnonia.ui.components.PixelPadlock
import com.bralefen.selnonia.ui.theme.SelnoNiaTheme

/** Duration of the unlock animation, in ms. */
private const val UNLOCK_ANIM_MILLIS = 700

/** Interval between cool-down ticks, in ms. */
private const val COOLDOWN_TICK_MILLIS = 1_000L

/**
 * The full-screen app lock. It owns the system back gesture while the lock is up — a lock you
 * could back out of is not a lock.
 */
@Composable
fun AppLockScreenRoot(viewModel: AppLockViewModel = koinViewModel()) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so no
    // state is gathered while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    AppLockScreen(state = state, onEvent = viewModel::onEvent)
}

/** Stateless rendering of the lock screen — previewable from a constructed [AppLockScreenState]. */
@Composable
fun AppLockScreen(state: AppLockScreenState, onEvent: (AppLockEvent) -> Unit) {
    val sound = LocalSoundManager.current
    // Read once per composition and used both for the unlock delay and for the tween durations, so
    // the UnlockAnimationFinished event and the visible animation always end together.
    val reduceMotion = isReduceMotionEnabled()

    // The lock owns back presses: they are swallowed so the screen cannot be dismissed.
    PlatformBackHandler(enabled = true) { /* swallow */ }

    // Keyed on Unit, so it runs when the screen enters composition and not on every recomposition;
    // leaving and re-entering composition sends ScreenShown again.
    LaunchedEffect(Unit) { onEvent(AppLockEvent.ScreenShown) }

    // On unlock: play the checkpoint sound if enabled, let the animation run, then report it finished.
    LaunchedEffect(state.unlocked) {
        if (state.unlocked) {
            if (state.unlockSoundEnabled) sound.play(SoundEffect.SAVE_CHECKPOINT)
            // This matches the 700 ms tween below, so the event arrives only after the flag has
            // risen and the screen has faded; with reduce motion both are 0 and the event follows
            // at once. If unlocked flips back to false first, the key changes, this delay is
            // cancelled and no finished event is sent.
            delay(if (reduceMotion) 0 else UNLOCK_ANIM_MILLIS.toLong())
            onEvent(AppLockEvent.UnlockAnimationFinished)
        }
    }

    // Cool-down tick: report a tick every second while the penalty runs, so the countdown label
    // updates. The effect is keyed on the active flag, so the loop is cancelled when it ends.
    LaunchedEffect(state.cooldownActive) {
        if (state.cooldownActive) {
            // The loop ends only through cancellation, when cooldownActive changes or the screen
            // leaves composition. The first tick arrives one full second after the cool-down
            // starts, not immediately.
            while (true) {
                delay(COOLDOWN_TICK_MILLIS)
                onEvent(AppLockEvent.CooldownTick)
            }
        }
    }

    // Unlock animation: the flag rises and the lock screen fades out.
    val motionMillis = if (reduceMotion) 0 else UNLOCK_ANIM_MILLIS
    // Both animations are driven by the same unlocked flag and duration, so the rise and the fade
    // run in step; the tween uses its default easing, so progress is not linear in time.
    val flagRaise by animateFloatAsState(
        targetValue = if (state.unlocked) 1f else 0f,
        animationSpec = tween(durationMillis = motionMillis),
        label = "flagRaise",
    )
    // Fed into the graphicsLayer alpha below, this fades the whole Box, pad included, to fully
    // transparent while it is still composed; the parent is expected to remove the screen after
    // UnlockAnimationFinished.
    val locked by animateFloatAsState(
        targetValue = if (state.unlocked) 0f else 1f,
        animationSpec = tween(durationMillis = motionMillis),
        label = "lockDissolve",
    )

    val accent = MaterialTheme.colorScheme.primary
    val frame = MaterialTheme.colorScheme.onBackground
    val lockDescription = stringResource(Res.string.applock_cd_lock_screen)
    // A faint onBackground tint at 6% opacity, so the scanlines stay visible without hurting text
    // contrast.
    val scanlineColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.06f)
    // Held with remember only, not rememberSaveable, so an open sheet is not restored if the
    // activity is recreated.
    var forgotOpen by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = locked }
            .background(MaterialTheme.colorScheme.background)
            .crtScanlines(color = scanlineColor)
            // Swallow touches so nothing beneath the lock screen reacts to them.
            .pointerInput(Unit) {
                // awaitPointerEvent defaults to the Main pass, which reaches children before this
                // parent, so the pad and buttons still get their taps; this loop then consumes
                // whatever is left so it cannot fall through to content underneath.
                awaitPointerEventScope {
                    while (true) {
                        awaitPointerEvent().changes.forEach { it.consume() }
                    }
                }
            }
            // Announced as the lock screen to accessibility services.
            .semantics { contentDescription = lockDescription },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Paired with the weighted Spacer at the bottom, this splits the free height evenly
            // and centres the content block vertically.
            Spacer(Modifier.weight(1f))

            Box(contentAlignment = Alignment.Center) {
                PixelPadlock(
                    color = accent,
                    size = 56.dp,
                    unlocked = state.unlocked,
                )
                // The flag is composed only once the screen is unlocked; flagRaise starts from 0
                // at that moment, so it is drawn rising over the padlock rather than appearing
                // fully raised.
                if (state.unlocked) {
                    PixelCheckpointFlag(
                        amount = flagRaise,
                        wallColor = frame,
                        flagColor = accent,
                        size = 72.dp,
                    )
                }
            }

            Spacer(Modifier.height(20.dp))

            Text(
                text = stringResource(Res.string.applock_lock_header),
                style = MaterialTheme.typography.headlineSmall.copy(fontFamily = FontFamily.Monospace),
                color = accent,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(Res.string.applock_lock_subhead),
                style = MaterialTheme.typography.bodyMedium.copy(fontFamily = FontFamily.Monospace),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(16.dp))
            PlayerLabel(initial = state.playerInitial)

            Spacer(Modifier.height(24.dp))
            // Any non-null error switches the slots to their error look, including access-denied
            // and keystore errors and not only a wrong code.
            PinSlots(filledCount = state.filledCount, error = state.error != null)

            Spacer(Modifier.height(12.dp))
            // During a cool-down the countdown takes the place of the error row.
            if (state.cooldownActive) {
                CooldownText(label = state.cooldownLabel)
            } else {
                LockErrorText(error = state.error)
            }

            Spacer(Modifier.height(20.dp))
            // The three conditions are combined with AND: the pad accepts input only when no check
            // is running, the screen is not unlocked, and no cool-down is active.
            PinPad(
                onDigit = { digit: Int -> onEvent(AppLockEvent.DigitEntered(digit)) },
                onBackspace = { onEvent(AppLockEvent.Backspace) },
                // The pad also locks while a cool-down runs.
                enabled = !state.isVerifying && !state.unlocked && !state.cooldownActive,
            )

            // The biometric option appears only when the state allows it; tapping it just sends
            // UseBiometric, and the prompt itself is left to the view model.
            if (state.canUseBiometric) {
                Spacer(Modifier.height(12.dp))
                TextButton(onClick = { onEvent(AppLockEvent.UseBiometric) }) {
                    Text(
                        text = stringResource(Res.string.applock_lock_use_biometric),
                        style = MaterialTheme.typography.labelLarge.copy(
                            fontFamily = FontFamily.Monospace,
                        ),
                    )
                }
            }

            Spacer(Modifier.height(12.dp))
            // Opening the sheet is purely local and sends no event, so the view model learns of
            // recovery only through onCompleted.
            TextButton(onClick = { forgotOpen = true }) {
                Text(
                    text = stringResource(Res.string.applock_lock_forgot_pin),
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontFamily = FontFamily.Monospace,
                    ),
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(Modifier.weight(1f))
        }
    }

    // The sheet is composed outside the faded, touch-swallowing Box, so the graphicsLayer alpha
    // and the pointer loop there do not apply to it.
    if (forgotOpen) {
        // onCompleted closes the sheet before sending RecoveryCompleted, so the sheet is already
        // dismissed whatever the view model does next.
        ForgotPinSheet(
            onDismiss = { forgotOpen = false },
            onCompleted = {
                forgotOpen = false
                onEvent(AppLockEvent.RecoveryCompleted)
            },
        )
    }
}

/** The player label, prefixed with the player's initial in a bordered square when there is one. */
@Composable
private fun PlayerLabel(initial: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // With an empty initial, both the bordered square and its spacer are left out, and only
        // the label text is shown.
        if (initial.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .size(22.dp)
                    .border(2.dp, MaterialTheme.colorScheme.primary),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = initial,
                    style = MaterialTheme.typography.labelMedium.copy(fontFamily = FontFamily.Monospace),
                    color = MaterialTheme.colorScheme.primary,
                )
            }
            Spacer(Modifier.width(8.dp))
        }
        Text(
            text = stringResource(Res.string.applock_player_label),
            style = MaterialTheme.typography.labelMedium.copy(fontFamily = FontFamily.Monospace),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/** Maps the enum error to a message, announced assertively; empty when there is none. */
@Composable
private fun LockErrorText(error: LockError?) {
    // The when is exhaustive over the nullable enum, so adding a LockError value fails compilation
    // until it gets a message here.
    val message = when (error) {
        null -> ""
        LockError.WrongCode -> stringResource(Res.string.applock_lock_error_wrong)
        LockError.AccessDenied -> stringResource(Res.string.applock_lock_error_denied)
        LockError.KeystoreUnavailable -> stringResource(Res.string.applock_lock_error_keystore)
    }
    // The Text stays composed even when the message is empty, so the assertive live region is
    // already in place and a newly set message is announced as a change.
    Text(
        text = message,
        style = MaterialTheme.typography.labelMedium.copy(fontFamily = FontFamily.Monospace),
        color = MaterialTheme.colorScheme.error,
        textAlign = TextAlign.Center,
        modifier = Modifier.semantics { liveRegion = LiveRegionMode.Assertive },
    )
}

/** The cool-down countdown, telling the player when the pad comes back. */
@Composable
private fun CooldownText(label: String) {
    Text(
        text = stringResource(Res.string.applock_lock_cooldown, label),
        style = MaterialTheme.typography.labelMedium.copy(fontFamily = FontFamily.Monospace),
        color = MaterialTheme.colorScheme.primary,
        textAlign = TextAlign.Center,
    )
}

/**
 * Built from AppLockScreenState defaults apart from the initial, with a no-op onEvent, so the
 * ScreenShown effect goes nowhere in the preview.
 */
@Preview
@Composable
private fun AppLockScreenPreview() {
    SelnoNiaTheme {
        AppLockScreen(
            state = AppLockScreenState(playerInitial = "R"),
            onEvent = {},
        )
    }
}

/**
 * Sets a four-character entered PIN together with WrongCode, so the error styling of the slots and
 * the wrong-code message row can be checked in one view.
 */
@Preview
@Composable
private fun AppLockScreenErrorPreview() {
    SelnoNiaTheme {
        AppLockScreen(
            state = AppLockScreenState(playerInitial = "R", enteredPin = "1234", error = LockError.WrongCode),
            onEvent = {},
        )
    }
}
