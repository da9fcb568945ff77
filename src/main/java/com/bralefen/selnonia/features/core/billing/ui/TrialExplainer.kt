/*
 * Offers a link-styled button and a dialog that explains the Pro trial. The link owns a local
 * visibility flag: tapping sets it, and the dialog reports every kind of dismissal through one
 * callback that clears it. The dialog itself holds no state, and its title reuses the link's
 * label.
 */
package com.bralefen.selnonia.features.core.billing.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.action_close
import selnonia.composeapp.generated.resources.onboarding_trial_body
import selnonia.composeapp.generated.resources.trial_explainer_link

/**
 * The trial explainer affordance: a quiet `TextButton` link that opens a dialog explaining the Pro trial.
 */
@Composable
fun TrialExplainerLink(modifier: Modifier = Modifier) {
    // Held by remember, so it starts false whenever the link enters composition.
    var showDialog by remember { mutableStateOf(false) }
    TextButton(onClick = { showDialog = true }, modifier = modifier) {
        Text(text = stringResource(Res.string.trial_explainer_link))
    }
    // The dialog exists only while the flag is true; clearing it removes the dialog from
    // composition.
    if (showDialog) {
        TrialExplainerDialog(onDismiss = { showDialog = false })
    }
}

/**
 * Stateless: the caller decides when it is shown and must hide it in onDismiss, so it can also be
 * used without the link.
 */
@Composable
fun TrialExplainerDialog(onDismiss: () -> Unit) {
    // The close button and onDismissRequest, which fires on outside taps or back, share onDismiss,
    // so each way out goes through the same path.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(text = stringResource(Res.string.action_close)) }
        },
        title = { Text(text = stringResource(Res.string.trial_explainer_link)) },
        text = {
            Text(
                text = stringResource(Res.string.onboarding_trial_body),
                style = MaterialTheme.typography.bodyMedium,
            )
        },
    )
}
