package com.bralefen.selnonia.features.applock.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * A tiny retro pixel-art "checkpoint" flag that rises up the pole to the top
 * as [amount] goes 0 → 1 (values outside that range are clamped).
 *
 * Drawn on a coarse 12×12 pixel grid so it reads as pixel art even at this size.
 * The pole and flag colours are supplied by the caller.
 */
@Composable
fun PixelCheckpointFlag(
    amount: Float,
    wallColor: Color,
    flagColor: Color,
    modifier: Modifier = Modifier,
    size: Dp = 72.dp,
) {
    val progress = amount.coerceIn(0f, 1f)
    Canvas(modifier = modifier.size(size)) {
        val grid = 12
        // Here `this.size` is the canvas size in pixels, not the Dp parameter. Using minDimension
        // keeps cells square on a non-square canvas, with the grid anchored top-left.
        val cell = this.size.minDimension / grid
        fun pixel(column: Int, row: Int, color: Color) {
            drawRect(
                color = color,
                topLeft = Offset(column * cell, row * cell),
                size = Size(cell, cell),
            )
        }

        // The pole is a single full-height column.
        val poleCol = 2
        for (row in 0 until grid) pixel(poleCol, row, wallColor)

        // Flag: 7 columns × 4 rows, checkerboarded so it reads as cloth rather
        // than a solid block. Starts one row above the pole's bottom and rises
        // to the top row as progress → 1.
        val flagWidth = 7
        val flagHeight = 4
        // 12 - 1 - 4 = 7, so at rest the flag covers rows 7..10 and row 11 shows only the pole.
        val lowestTop = grid - 1 - flagHeight
        // The flag moves linearly from row 7 to row 0. For example, progress 0.5 gives 3.5, which
        // rounds to row 4.
        val flagTopRow = (lowestTop * (1f - progress)).roundToInt().coerceIn(0, lowestTop)
        for (r in 0 until flagHeight) {
            for (c in 0 until flagWidth) {
                // Only cells with an even column+row are drawn, so the flag's top-left cell is
                // always filled. Columns 3..9 stay inside the 12-wide grid.
                if ((c + r) % 2 == 0) pixel(poleCol + 1 + c, flagTopRow + r, flagColor)
            }
        }
    }
}
