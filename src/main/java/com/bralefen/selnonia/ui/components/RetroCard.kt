package com.bralefen.selnonia.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A square-cornered card: [containerColor] filled, framed by a 2.dp [borderColor] border and, with
 * [shadow], a hard 4.dp drop shadow down and to the right. Text inside takes the container's content
 * colour.
 */
@Composable
fun RetroCard(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    borderColor: Color = MaterialTheme.colorScheme.outline,
    shadow: Boolean = false,
    content: @Composable () -> Unit,
) {
    val shadowColor = Color.Black.copy(alpha = 0.35f)
    Box(
        modifier = modifier
            .then(
                if (shadow) {
                    Modifier.drawBehind {
                        val offset = 4.dp.toPx()
                        drawRect(shadowColor, topLeft = Offset(offset, offset), size = size)
                    }
                } else {
                    Modifier
                },
            )
            .background(containerColor)
            .border(2.dp, borderColor),
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColorFor(containerColor), content = content)
    }
}
