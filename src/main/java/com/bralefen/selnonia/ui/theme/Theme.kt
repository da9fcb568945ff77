package com.bralefen.selnonia.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.bralefen.selnonia.features.core.theme.domain.AppTheme

/**
 * Dark variant of the default pixel palette, used only when theme is DEFAULT and darkTheme is
 * true. Black text sits on the bright green primary.
 */
private val DarkColorScheme =
    darkColorScheme(
        primary = PixelGreen,
        onPrimary = PixelBlack,
        primaryContainer = PixelGreenDark,
        onPrimaryContainer = PixelGreenLight,
        secondary = PixelPurple,
        onSecondary = PixelOffWhite,
        secondaryContainer = PixelPurpleDark,
        onSecondaryContainer = PixelPurpleLight,
        tertiary = PixelBlueLight,
        onTertiary = PixelBlack,
        tertiaryContainer = PixelBlueDark,
        onTertiaryContainer = PixelBlueLight,
        background = PixelBlack,
        onBackground = PixelOffWhite,
        surface = PixelDarkGray,
        onSurface = PixelOffWhite,
        surfaceVariant = PixelMediumGray,
        onSurfaceVariant = PixelCream,
        error = PixelRed,
        onError = PixelBlack,
    )

/**
 * Light variant of the default palette. Primary swaps to PixelGreenDark with off-white text on it,
 * the reverse of the dark scheme's green with black text.
 */
private val LightColorScheme =
    lightColorScheme(
        primary = PixelGreenDark,
        onPrimary = PixelOffWhite,
        primaryContainer = PixelGreenLight,
        onPrimaryContainer = PixelGreenDark,
        secondary = PixelPurple,
        onSecondary = PixelOffWhite,
        secondaryContainer = PixelPurpleLight,
        onSecondaryContainer = PixelPurpleDark,
        tertiary = PixelBlue,
        onTertiary = PixelOffWhite,
        tertiaryContainer = PixelBlueLight,
        onTertiaryContainer = PixelBlueDark,
        background = PixelOffWhite,
        onBackground = PixelBlack,
        surface = PixelCream,
        onSurface = PixelBlack,
        surfaceVariant = PixelCream,
        onSurfaceVariant = PixelMediumGray,
        error = PixelRed,
        onError = PixelOffWhite,
    )

/**
 * Game Boy (DMG) theme: a single light scheme with no dark variant, built from the fixed Game Boy
 * palette. Destructive cues use [GbError].
 */
private val GameBoyScheme =
    lightColorScheme(
        primary = GbButtonRed,
        onPrimary = GbLightInk,
        primaryContainer = GbButtonRedDeep,
        onPrimaryContainer = GbLightInk,
        secondary = GbInk,
        onSecondary = GbLightInk,
        // Bezel is the deliberate surface-container layer (secondaryContainer).
        secondaryContainer = GbBezel,
        onSecondaryContainer = GbLightInk,
        tertiary = GbBezel,
        onTertiary = GbLightInk,
        tertiaryContainer = GbGrayFaint,
        onTertiaryContainer = GbInk,
        // The background is the shell behind the framed screen.
        background = GbShell,
        onBackground = GbInk,
        surface = GbShellSurface,
        onSurface = GbInk,
        // Card bodies use the screen color.
        surfaceVariant = GbScreenCard,
        onSurfaceVariant = GbInkMuted,
        error = GbError,
        onError = GbLightInk,
        // The outline reuses the bezel color.
        outline = GbBezel,
    )

/**
 * Game Boy Advance theme: a dark scheme with pink primary, teal secondary and gold tertiary roles.
 */
private val GbaScheme =
    darkColorScheme(
        primary = GbaPink,
        onPrimary = GbaOnPink,
        primaryContainer = GbaPinkDark,
        onPrimaryContainer = GbaOnPinkContainer,
        secondary = GbaTeal,
        onSecondary = GbaOnTeal,
        secondaryContainer = GbaTealDark,
        onSecondaryContainer = GbaOnTealContainer,
        // Gold rides the tertiary slot.
        tertiary = GbaGold,
        onTertiary = GbaOnGold,
        tertiaryContainer = GbaGoldDark,
        onTertiaryContainer = GbaOnGoldContainer,
        // The canvas/card ladder: background canvas, surface for lists, surfaceVariant as the lifted
        // card slot.
        background = GbaBackground,
        onBackground = GbaOnSurface,
        surface = GbaSurface,
        onSurface = GbaOnSurface,
        surfaceVariant = GbaSurfaceVariant,
        onSurfaceVariant = GbaOnSurfaceVariant,
        error = GbaError,
        onError = GbaOnError,
    )

/**
 * Root theme for SelnoNia.
 *
 * @param theme The active [AppTheme]. Switches the Material color roles from the green/purple pixel
 *   palette to the Game Boy preset or the GBA preset, and publishes that preset's
 *   [LocalRetroAccents].
 * @param darkTheme Whether to use the dark palette variant for [AppTheme.DEFAULT]. Defaults to the
 *   system setting. Ignored for [AppTheme.GAME_BOY_DMG] and [AppTheme.GBA], which each use one fixed
 *   scheme.
 */
@Composable
fun SelnoNiaTheme(
    theme: AppTheme = AppTheme.DEFAULT,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Exhaustive `when` forces updating this branch whenever AppTheme gains a new theme.
    val colorScheme =
        when (theme) {
            // Both DEFAULT schemes are top-level vals, so toggling darkTheme picks between the
            // same two instances instead of building new ones.
            AppTheme.DEFAULT -> if (darkTheme) DarkColorScheme else LightColorScheme
            AppTheme.GAME_BOY_DMG -> GameBoyScheme
            AppTheme.GBA -> GbaScheme
        }

    // accentsFor takes only the theme, so DEFAULT publishes the same accents in light and dark.
    // The provider wraps MaterialTheme, so content sees both the accents and the color scheme.
    CompositionLocalProvider(LocalRetroAccents provides accentsFor(theme)) {
        // Every theme uses PixelTypography; only the color scheme changes between presets.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = PixelTypography,
            content = content,
        )
    }
}
