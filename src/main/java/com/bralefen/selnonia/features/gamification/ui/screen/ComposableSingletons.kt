package com.bralefen.selnonia.features.gamification.ui.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.bralefen.selnonia.ui.components.PixelBackArrow
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.stats_title

// Shared composable lambdas for the stats screen's top bar and its previews.
internal object ComposableSingletons {

    // The back arrow: an onSurface-tinted 18 dp PixelBackArrow.
    internal val backArrow: @Composable () -> Unit = {
        PixelBackArrow(
            color = MaterialTheme.colorScheme.onSurface,
            size = 18.dp
        )
    }

    // The headline: the screen title in typography.titleMedium.
    internal val statsTitle: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.stats_title), style = MaterialTheme.typography.titleMedium)
    }

    // Preview of the screen while loading.
    internal val loadingPreview: @Composable () -> Unit = {
        StatsScreen(
            stats = statsScreenPreviewStats(),
            isLoading = true,
            onNavigateBack = remember { {} }
        )
    }

    // Preview of the loaded screen.
    internal val loadedPreview: @Composable () -> Unit = {
        StatsScreen(
            stats = statsScreenPreviewStats(),
            isLoading = false,
            onNavigateBack = remember { {} }
        )
    }
}
