/*
 * Holds a back-arrow icon lambda as an object property, so one shared instance serves the
 * checkpoint detail screen.
 */
package com.bralefen.selnonia.features.checkpoint.ui.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.bralefen.selnonia.ui.components.PixelBackArrow

// Composable lambdas shared by the checkpoint detail screen.
internal object ComposableSingletonsCheckpointDetailScreen {

    /**
     * Reads the theme color when composed, so it follows theme changes.
     */
    val backIcon: @Composable () -> Unit = {
        PixelBackArrow(
            color = MaterialTheme.colorScheme.onSurface,
            size = 18.dp,
        )
    }
}
