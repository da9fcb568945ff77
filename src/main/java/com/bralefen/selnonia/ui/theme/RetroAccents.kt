package com.bralefen.selnonia.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The small set of colors every retro theme defines on top of its Material
 * color scheme: confetti dots, a highlight dot, the streak meter and the
 * heatmap cell colors.
 *
 * Provided app wide via [LocalRetroAccents].
 */
data class RetroAccents(
    /** Confetti dot colors. */
    val confetti: List<Color>,
    /** Highlight dot color. */
    val highlight: Color,
    /** Streak meter fill. */
    val streak: Color,
    // Heatmap cell colors:
    /** Future days. */
    val heatmapFuture: Color,
    /** Active days. */
    val heatmapActive: Color,
    /** Today's cell. */
    val heatmapToday: Color,
    /** Empty days. */
    val heatmapEmpty: Color,
)
