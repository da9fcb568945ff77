/*
 * Provides the trial call-to-action label as RowScope content and previews TrialScreen. The label
 * sets no color, so it takes the ambient content color.
 */
package com.bralefen.selnonia.features.onboarding.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.onboarding_trial_cta

@Composable
internal fun RowScope.TrialButtonContent() {
    Text(
        text = stringResource(Res.string.onboarding_trial_cta),
        style = MaterialTheme.typography.labelLarge
    )
}

@Preview
@Composable
private fun TrialScreenPreview() {
    // Kotlin accepts a positional argument after a named one only if disableIcons stays in its own
    // slot, which must be TrialScreen's first parameter.
    TrialScreen(disableIcons = true, {})
}
