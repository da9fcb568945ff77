/*
 * Previews PressStartScreen with disableIcons true and an onEnableSounds callback that does
 * nothing.
 */
package com.bralefen.selnonia.features.onboarding.ui.screen

import androidx.compose.runtime.Composable
import org.jetbrains.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PressStartScreenPreview() {
    PressStartScreen(
        disableIcons = true,
        onEnableSounds = {}
    )
}
