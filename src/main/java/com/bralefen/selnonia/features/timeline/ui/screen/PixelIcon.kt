package com.bralefen.selnonia.features.timeline.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.bralefen.selnonia.ui.components.PixelGear
import com.bralefen.selnonia.ui.components.PixelPadlock

/** The timeline's top-bar icons. */
enum class PixelIcons { Lock, Settings }

/** Draws [resource] with the shared pixel icons (placeholders that carry their word). */
@Composable
fun PixelIcon(
    resource: PixelIcons,
    size: Dp,
    tint: Color,
) {
    when (resource) {
        PixelIcons.Lock -> PixelPadlock(color = tint, size = size)
        PixelIcons.Settings -> PixelGear(color = tint, size = size)
    }
}
