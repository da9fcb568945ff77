package com.bralefen.selnonia.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/*
 * Placeholder pixel icons: one solid shape in the caller's colour and size. The icons that are all
 * an icon button shows also carry a short word, so the button still reads.
 */

@Composable
fun PixelBackArrow(color: Color, size: Dp) = PlaceholderIcon(color, size, RectangleShape, "BACK")

@Composable
fun PixelCloud(color: Color, size: Dp) = PlaceholderIcon(color, size, CircleShape)

@Composable
fun PixelExport(color: Color, size: Dp) = PlaceholderIcon(color, size, RectangleShape)

@Composable
fun PixelGear(color: Color, size: Dp) = PlaceholderIcon(color, size, CircleShape, "GEAR")

/** [unlocked] switches the word from LOCK to OPEN. */
@Composable
fun PixelPadlock(color: Color, size: Dp, unlocked: Boolean = false) =
    PlaceholderIcon(color, size, RoundedCornerShape(20), if (unlocked) "OPEN" else "LOCK")

@Composable
fun PixelPencil(color: Color, size: Dp) = PlaceholderIcon(color, size, RectangleShape, "PEN")

@Composable
fun PixelSoundOn(color: Color, size: Dp) = PlaceholderIcon(color, size, CircleShape)

@Composable
fun PixelStar(color: Color, size: Dp) = PlaceholderIcon(color, size, CircleShape, "STAR")

@Composable
fun PixelTrash(color: Color, size: Dp) = PlaceholderIcon(color, size, RectangleShape)

/**
 * The shape fills [size]; [word], if any, is sized to fit across it in black or white, whichever
 * stands out on [color].
 */
@Composable
private fun PlaceholderIcon(color: Color, size: Dp, shape: Shape, word: String? = null) {
    Box(
        modifier = Modifier.size(size).background(color, shape),
        contentAlignment = Alignment.Center,
    ) {
        if (word != null) {
            // A monospace glyph is about 0.6 em wide, so this fits the word in 90% of the width.
            val fontSize = with(LocalDensity.current) { (size * 0.9f / (word.length * 0.6f)).toSp() }
            BasicText(
                text = word,
                style = TextStyle(
                    color = if (color.luminance() > 0.5f) Color.Black else Color.White,
                    fontSize = fontSize,
                    fontFamily = FontFamily.Monospace,
                    fontWeight = FontWeight.Bold,
                ),
                maxLines = 1,
                softWrap = false,
            )
        }
    }
}
