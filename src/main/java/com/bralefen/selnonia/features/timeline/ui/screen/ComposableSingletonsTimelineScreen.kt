/*
 * Keeps composable lambdas for the timeline screen: a localized title, two 20 dp pixel icons, and
 * two previews. Each preview builds a TimelineState with no items and renders TimelineScreen with
 * preview gamification stats and no-op callbacks. The two previews differ only in isLoading and in
 * the boolean passed as TimelineScreen's fourth argument, which is set to match it.
 */
package com.bralefen.selnonia.features.timeline.ui.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bralefen.selnonia.features.timeline.ui.state.TimelineState
import com.bralefen.selnonia.ui.components.PixelGear
import com.bralefen.selnonia.ui.components.PixelPadlock
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.timeline_title

/**
 * ComposableSingletons for lambdas in :composeApp's com.bralefen.selnonia.features.timeline.ui.screen
 */
object ComposableSingletonsTimelineScreen {
  internal val timelineTitle: @Composable () -> Unit = @Composable {
    // Looks up the title through the generated resource accessor, so the text follows the current
    // locale.
    Text(
      text = stringResource(Res.string.timeline_title),
      style = MaterialTheme.typography.titleMedium
    )
    
  }

  internal val padlockIcon: @Composable () -> Unit = @Composable {
    // Shares its color and 20 dp size with gearIcon, so the two icons match.
    PixelPadlock(
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      size = 20.dp
    )
  }

  internal val gearIcon: @Composable () -> Unit = @Composable {
    PixelGear(
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      size = 20.dp
    )
  }

  /**
   * An empty list with loading off: the empty-state branch.
   */
  internal val emptyPreview: @Composable () -> Unit = @Composable {
    val state = TimelineState(
      items = emptyList(),
      isLoading = false,
    )
    // Arguments are positional, so their order must follow TimelineScreen's parameter list; the
    // callbacks ignore their parameters.
    TimelineScreen(
      state,
      { _ ->
        
      },
      previewGamificationStats(),
      false,
      { _ ->
        
      },
      { _ ->
        
      },
      {
        
      },
      {
        
      },
      {
        
      },
      {
        
      }
    )
  }

  internal val loadingPreview: @Composable () -> Unit = @Composable {
    // Same empty list as emptyPreview, but with loading on, so the items are empty while a load is
    // shown as in progress.
    val state = TimelineState(
      items = emptyList(),
      isLoading = true,
    )
    // Passes true here, matching isLoading in the state.
    TimelineScreen(
      state,
      { _ ->
        
      },
      previewGamificationStats(),
      true,
      { _ ->
        
      },
      { _ ->
        
      },
      {
        
      },
      {
        
      },
      {
        
      },
      {
        
      }
    )
  }
}
