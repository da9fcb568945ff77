package com.bralefen.selnonia.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.bralefen.selnonia.features.core.theme.domain.AppTheme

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

/**
 * The lambda runs only on a read with no provider, so DefaultAccents below is already initialized
 * by then. Static: changing the provided value recomposes all content beneath it.
 */
val LocalRetroAccents: ProvidableCompositionLocal<RetroAccents> = staticCompositionLocalOf { DefaultAccents }

/**
 * Exhaustive without else, so a new AppTheme value won't compile until it is mapped here.
 */
fun accentsFor(theme: AppTheme): RetroAccents = when (theme) {
    AppTheme.DEFAULT -> DefaultAccents
    AppTheme.GAME_BOY_DMG -> GameBoyAccents
    AppTheme.GBA -> GbaAccents
}

private val DefaultAccents = RetroAccents(
    confetti = listOf(PixelGreen, PixelYellow, PixelPurple, PixelBlue, PixelOrange),
    highlight = PixelYellow,
    streak = PixelOrange,
    heatmapFuture = PixelDarkGray,
    heatmapActive = PixelGreen,
    heatmapToday = PixelYellow,
    heatmapEmpty = PixelRed,
)

private val GameBoyAccents = RetroAccents(
    confetti = listOf(GbLightInk, GbScreenCard, GbGrayMid, GbButtonRed),
    highlight = GbButtonRed,
    streak = GbButtonRedDeep,
    heatmapFuture = GbGrayFaint,
    heatmapActive = GbInk,
    heatmapToday = GbButtonRed,
    heatmapEmpty = GbGrayEmpty,
)

private val GbaAccents = RetroAccents(
    confetti = listOf(GbaPink, GbaTeal, GbaGold, PixelPurpleLight),
    highlight = GbaGold,
    streak = GbaPink,
    heatmapFuture = GbaSurfaceVariant,
    heatmapActive = GbaTeal,
    heatmapToday = GbaGold,
    heatmapEmpty = GbaPinkDark,
)
