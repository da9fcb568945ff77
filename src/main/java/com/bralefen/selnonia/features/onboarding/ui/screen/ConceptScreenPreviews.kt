/*
 * Previews ConceptScreen at design time, passing disableIcons as true.
 */
package com.bralefen.selnonia.features.onboarding.ui.screen

import androidx.compose.runtime.Composable
import org.jetbrains.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ConceptScreenPreview() {
    ConceptScreen(disableIcons = true)
}
