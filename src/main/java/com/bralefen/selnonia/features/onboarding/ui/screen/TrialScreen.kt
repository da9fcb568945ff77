/*
 * Centres an optional cloud icon, a headline, one filled button and the trial explainer link. The
 * button only calls onStart, so what happens next is left entirely to the caller. The link takes
 * no arguments and gets neither onStart nor disableIcons.
 */
package com.bralefen.selnonia.features.onboarding.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bralefen.selnonia.features.core.billing.ui.TrialExplainerLink
import com.bralefen.selnonia.ui.components.PixelCloud
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.onboarding_trial_title

/** Last onboarding page: the trial, with the CTA [onStart] that opens the first entry. */
@Composable
fun TrialScreen(disableIcons: Boolean = false, onStart: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // disableIcons leaves out both the cloud and its 16 dp spacer.
        if (!disableIcons) {
            PixelCloud(color = MaterialTheme.colorScheme.tertiary, size = 48.dp)
            Spacer(Modifier.height(16.dp))
        }
        Text(
            text = stringResource(Res.string.onboarding_trial_title),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center,
        )
        // A 24 dp gap separates the button from the headline, and only 8 dp keeps the link close
        // below the button.
        Spacer(Modifier.height(24.dp))
        // This is a filled Button, while the first page uses an OutlinedButton. Its label comes
        // from TrialButtonContent.
        Button(onClick = onStart) { TrialButtonContent() }
        Spacer(Modifier.height(8.dp))
        // The link is drawn in every case, whatever disableIcons is.
        TrialExplainerLink()
    }
}
