/*
 * Supplies two RowScope text contents for onboarding buttons: the localized skip label in
 * labelMedium at onBackground with alpha set to 0.5, and an arrow at full onBackground in
 * titleMedium. A preview also renders OnboardingScreenRoot with disableIcons true.
 */
package com.bralefen.selnonia.features.onboarding.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.onboarding_skip

@Composable
internal fun RowScope.OnboardingSkipButtonContent() {
    Text(
        text = stringResource(Res.string.onboarding_skip),
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
        style = MaterialTheme.typography.labelMedium
    )
}

@Composable
internal fun RowScope.OnboardingArrowButtonContent() {
    // The arrow is a literal text glyph, not a string resource, so translations leave it
    // unchanged.
    Text(
        text = "▶",
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleMedium
    )
}

@Preview
@Composable
private fun OnboardingScreenPreview() {
    // Empty callbacks turn skip and trial taps into no-ops.
    OnboardingScreenRoot(
        onNavigateToTimeline = {},
        onNavigateToFirstEntry = {},
        disableIcons = true
    )
}
