/*
 * Holds two reusable composable lambdas for the app-lock hint card: a glyph in the theme's muted
 * text color, and a preview that renders the card with empty callbacks.
 */
package com.bralefen.selnonia.features.timeline.ui.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * ComposableSingletons for lambdas in :composeApp's com.bralefen.selnonia.features.timeline.ui.screen
 */
object ComposableSingletonsAppLockHintCard {
  /**
   * Reads typography and color from MaterialTheme during composition, so the glyph follows the
   * theme that wraps the caller.
   */
  internal val dismissGlyph: @Composable () -> Unit = {
    Text(
      text = "\u2715",
      style = MaterialTheme.typography.titleMedium,
      color = MaterialTheme.colorScheme.onSurfaceVariant
    )
    
  }

  internal val hintCardPreview: @Composable () -> Unit = @Composable {
    // Both callbacks do nothing, so taps in the preview have no effect.
    AppLockHintCard(
      onTurnOnClick = {
        
      },
      onDismiss = {
        
      }
    )
  }
}
