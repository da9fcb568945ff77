/*
 * Overlays evenly spaced horizontal bars on top of content that has already been drawn.
 */
package com.bralefen.selnonia.features.applock.ui.component

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Draws horizontal scanlines over the content, one every [gap]. */
fun Modifier.crtScanlines(color: Color, gap: Dp = 4.dp): Modifier = drawWithContent {
    drawContent()
    // A 2px floor means the loop always advances, so a 0.dp gap still gives a bar every 2px.
    val step = gap.toPx().coerceAtLeast(2f)
    // Bars take half the step, clamped to 1–2px: an 8px step gives 2px bars.
    val lineHeight = (step / 2f).coerceIn(1f, 2f)
    var y = 0f
    while (y < size.height) {
        drawRect(
            color = color,
            topLeft = Offset(0f, y),
            size = Size(size.width, lineHeight),
        )
        y += step
    }
}
