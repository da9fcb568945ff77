/*
 * Draws a numeric keypad for PIN entry and passes each key press to the caller as a digit 0–9 or a
 * backspace event. PinPad keeps no entered digits itself. PinPad arranges DigitKey and
 * BackspaceKey cells in rows. Each key wraps the caller's callback in a remembered lambda that
 * plays the tap sound before calling it. KeyBox supplies the shared cell: size, border, click
 * handling gated on enabled, and the accessibility description.
 */
package com.bralefen.selnonia.features.applock.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bralefen.selnonia.features.core.sound.domain.model.SoundEffect
import com.bralefen.selnonia.features.core.sound.ui.LocalSoundManager
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.applock_cd_delete
import selnonia.composeapp.generated.resources.applock_cd_digit

/**
 * The key cells and the blank Spacer in the last row share this size, so the 0 key lines up under
 * 8 and backspace under 9.
 */
private val KeySize = 64.dp

/**
 * A 3x3 numeric pad plus a trailing row with the zero and backspace keys,
 * drawn as bordered square cells.
 *
 * Taps play [SoundEffect.TAP] through [LocalSoundManager]. With
 * `enabled = false` the keys are dimmed and don't react to taps.
 */
@Composable
fun PinPad(
    onDigit: (Int) -> Unit,
    onBackspace: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Rows are emitted top to bottom, which gives the phone-style layout with 1-2-3 on top
        // rather than the calculator-style 7-8-9.
        for (row in listOf(listOf(1, 2, 3), listOf(4, 5, 6), listOf(7, 8, 9))) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                for (digit in row) {
                    // Keying remember on onDigit and digit keeps the same lambda across
                    // recompositions while the callback is unchanged. DigitKey's own remember of
                    // tap is keyed on onClick, so a fresh lambda here would rebuild tap on every
                    // recomposition.
                    val onClick = remember(onDigit, digit) { { onDigit(digit) } }
                    DigitKey(digit = digit, enabled = enabled, onClick = onClick)
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The empty cell fills the first column, so the zero key sits in the middle column.
            Spacer(Modifier.size(KeySize))
            val onZero = remember(onDigit) { { onDigit(0) } }
            DigitKey(digit = 0, enabled = enabled, onClick = onZero)
            BackspaceKey(enabled = enabled, onClick = onBackspace)
        }
    }
}

@Composable
private fun DigitKey(digit: Int, enabled: Boolean, onClick: () -> Unit) {
    val soundManager = LocalSoundManager.current
    val description = stringResource(Res.string.applock_cd_digit, digit)
    // The sound plays before the caller's callback runs. Both are captured once per soundManager
    // and onClick pair.
    val tap = remember(soundManager, onClick) { { soundManager.play(SoundEffect.TAP); onClick() } }
    KeyBox(enabled = enabled, description = description, onClick = tap) {
        Text(
            text = digit.toString(),
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface
                .copy(alpha = if (enabled) 1f else 0.3f),
        )
    }
}

@Composable
private fun BackspaceKey(enabled: Boolean, onClick: () -> Unit) {
    val soundManager = LocalSoundManager.current
    val description = stringResource(Res.string.applock_cd_delete)
    // Wraps onBackspace exactly as DigitKey wraps its digit callback, so both key kinds sound the
    // same on press.
    val tap = remember(soundManager, onClick) { { soundManager.play(SoundEffect.TAP); onClick() } }
    KeyBox(enabled = enabled, description = description, onClick = tap) {
        Text(
            text = "⌫",
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface
                .copy(alpha = if (enabled) 1f else 0.3f),
        )
    }
}

/** The shared bordered square cell used by every PIN-pad key. */
@Composable
private fun KeyBox(
    enabled: Boolean,
    description: String,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The disabled look dims the border from 0.5 to 0.2 alpha, while the key labels drop from 1 to
    // 0.3.
    val borderColor = MaterialTheme.colorScheme.onSurfaceVariant
        .copy(alpha = if (enabled) 0.5f else 0.2f)
    // The semantics block is rebuilt only when the description text changes, for example after a
    // locale switch.
    val semantics: SemanticsPropertyReceiver.() -> Unit = remember(description) {
        { contentDescription = description }
    }
    Box(
        modifier = Modifier
            .size(KeySize)
            .border(2.dp, borderColor)
            .then(
                if (enabled) Modifier.clickable(onClickLabel = description, onClick = onClick)
                else Modifier,
            )
            .semantics(mergeDescendants = false, properties = semantics),
        contentAlignment = Alignment.Center,
    ) { content() }
}
