/*
 * Stores two 16 dp pixel-art icons as composable lambdas, each tinted with the scheme color
 * Material pairs with its matching fill.
 */
package com.bralefen.selnonia.features.timeline.ui.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bralefen.selnonia.ui.components.PixelPencil
import com.bralefen.selnonia.ui.components.PixelStar

/**
 * ComposableSingletons for lambdas in :composeApp's com.bralefen.selnonia.features.timeline.ui.screen
 */
object ComposableSingletonsExpandableFab {
  internal val newCheckpointStar: @Composable () -> Unit = @Composable {
    // onTertiary is the content color for tertiary-colored surfaces.
    PixelStar(
      color = MaterialTheme.colorScheme.onTertiary,
      size = 16.dp
    )
  }

  internal val newEntryPencil: @Composable () -> Unit = @Composable {
    // onPrimary is the content color for primary-colored surfaces.
    PixelPencil(
      color = MaterialTheme.colorScheme.onPrimary,
      size = 16.dp
    )
  }
}
