/*
 * Renders a dismissible hint card asking the user to turn on App Lock; it holds no state and
 * reports taps through two callbacks. The close icon calls onDismiss and the text button calls
 * onTurnOnClick, but the card never hides itself, so the caller decides whether it stays on
 * screen.
 */
package com.bralefen.selnonia.features.timeline.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralefen.selnonia.ui.components.PixelPadlock
import com.bralefen.selnonia.ui.components.RetroCard
import com.bralefen.selnonia.ui.theme.SelnoNiaTheme
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.applock_hint_body
import selnonia.composeapp.generated.resources.applock_hint_cta
import selnonia.composeapp.generated.resources.applock_hint_dismiss_cd
import selnonia.composeapp.generated.resources.applock_hint_title

/**
 * Card prompting the user to enable App Lock, with a dismiss button. [RetroCard] draws the card with a
 * `secondaryContainer` fill and the `primary` color as accent, [PixelPadlock] marks the title row.
 * Static copy, no animation.
 */
@Composable
fun AppLockHintCard(
    onTurnOnClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The label is resolved here because stringResource is composable and cannot be called inside
    // the non-composable semantics lambda further down.
    val dismissCd = stringResource(Res.string.applock_hint_dismiss_cd)
    // One accent value feeds the border, padlock, title and button label, so changing it recolors
    // all four together.
    val accentColor = MaterialTheme.colorScheme.primary
    RetroCard(
        modifier = modifier.fillMaxWidth(),
        containerColor = MaterialTheme.colorScheme.secondaryContainer,
        borderColor = accentColor,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                PixelPadlock(color = accentColor, size = 18.dp)
                Spacer(Modifier.width(8.dp))
                // The weight(1f) modifier gives the title all width left after the padlock and
                // close button, pushing the button to the trailing edge and making a long title
                // wrap instead of squeezing it.
                Text(
                    text = stringResource(Res.string.applock_hint_title),
                    style = MaterialTheme.typography.titleSmall,
                    color = accentColor,
                    modifier = Modifier.weight(1f),
                )
                // The accessible label sits on the button itself, and the Icon passes a null
                // description, so a screen reader announces the control once as a single clickable
                // element.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.semantics { contentDescription = dismissCd },
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            // The same 4.dp gap separates the title row from the body and the body from the action
            // button.
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(Res.string.applock_hint_body),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(4.dp))
            // onTurnOnClick fires only from this button; tapping elsewhere on the card does nothing.
            TextButton(onClick = onTurnOnClick) {
                Text(
                    text = stringResource(Res.string.applock_hint_cta),
                    style = MaterialTheme.typography.labelMedium,
                    color = accentColor,
                )
            }
        }
    }
}

/**
 * The preview passes no-op callbacks and wraps the card in SelnoNiaTheme so that colorScheme and
 * typography resolve to the app's theme.
 */
@Preview
@Composable
private fun AppLockHintCardPreview() {
    SelnoNiaTheme {
        AppLockHintCard(onTurnOnClick = {}, onDismiss = {}, modifier = Modifier.padding(16.dp))
    }
}
