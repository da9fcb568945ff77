package com.bralefen.selnonia.ui.theme

import androidx.compose.ui.graphics.Color

// -----------------------------------------------------------------------------
// Pixel palette.
// -----------------------------------------------------------------------------

val PixelGreen = Color(0xFF38B764)
/**
 * Like every color here, this is 0xAARRGGBB: the FF alpha keeps it fully opaque, and 0xFF257953
 * means red 0x25, green 0x79, blue 0x53.
 */
val PixelGreenDark = Color(0xFF257953)
val PixelGreenLight = Color(0xFFA8E6CF)

val PixelBlue = Color(0xFF3978A8)
val PixelBlueDark = Color(0xFF1E3A5F)
val PixelBlueLight = Color(0xFF5FCDE4)

val PixelPurple = Color(0xFF7E57C2)
val PixelPurpleDark = Color(0xFF4A2D7A)
/**
 * Also the fourth confetti color in the GBA accents, so changing it affects that theme too.
 */
val PixelPurpleLight = Color(0xFFB39DDB)

val PixelRed = Color(0xFFE43B44)
val PixelYellow = Color(0xFFF7D51D)
val PixelOrange = Color(0xFFF77622)

val PixelBlack = Color(0xFF1A1C2C)
/**
 * The default theme uses this for future heatmap cells and PixelRed for empty ones.
 */
val PixelDarkGray = Color(0xFF29263C)
val PixelMediumGray = Color(0xFF3E3546)
val PixelLightGray = Color(0xFF625565)
val PixelOffWhite = Color(0xFFF4F4F4)
val PixelCream = Color(0xFFE8D9C0)

// -----------------------------------------------------------------------------
// Game Boy DMG palette — shell, ink and button colors for the GB theme.
// -----------------------------------------------------------------------------

/** Lightest shell tone. */
val GbShell = Color(0xFFCBCABE)

/** Slightly darker variant for filled form fields and nested containers. */
val GbShellSurface = Color(0xFFC7C6BA)

/** Tint used for cards and dialogs on the GB console. */
val GbScreenCard = Color(0xFFC6C5B9)

/** Bezel gray — the console body / strokes. */
val GbBezel = Color(0xFF3E3E3E)

/** Primary ink for text in the GB theme. */
val GbInk = Color(0xFF1E1E1E)

/** Secondary ink for dates/metadata in the GB theme. */
val GbInkMuted = Color(0xFF33322C)

/** DMG button red — the brand accent in the GB theme. */
val GbButtonRed = Color(0xFF8C233A)

/** Deeper red variant of [GbButtonRed]. */
val GbButtonRedDeep = Color(0xFF63182B)

/** Pale, near-white ink for dark surfaces in the GB theme. */
val GbLightInk = Color(0xFFF3F0E9)

/** Error red in the GB theme. */
val GbError = Color(0xFF8F1810)

/** Gray console tones. */
val GbGrayMid = Color(0xFF8A897E)
val GbGrayFaint = Color(0xFFB7B6AA)
/**
 * Darker than GbGrayFaint. The GB heatmap uses Faint for future days and this for empty days, so
 * the two must stay distinguishable.
 */
val GbGrayEmpty = Color(0xFFA9A89C)

// -----------------------------------------------------------------------------
// Game Boy Advance palette.
// -----------------------------------------------------------------------------

/** Near-black console body. */
val GbaBackground = Color(0xFF12082E)

/** Card surfaces — one step above [GbaBackground]. */
val GbaSurface = Color(0xFF1E1046)

/** Nested containers and mid-dark console surfaces. */
val GbaSurfaceVariant = Color(0xFF2D1A5E)

/** Text on GBA surfaces. */
val GbaOnSurface = Color(0xFFF2E9FF)
val GbaOnSurfaceVariant = Color(0xFFD6C2FF)

/** Pink accent. */
val GbaPink = Color(0xFFFF5CA8)

/** Darker pink variant of [GbaPink]. */
val GbaPinkDark = Color(0xFF8A1A63)

/** Teal accent. */
val GbaTeal = Color(0xFF23E0C8)

/** Darker teal variant of [GbaTeal]. */
val GbaTealDark = Color(0xFF0A5F54)

/** Gold accent for highlights. */
val GbaGold = Color(0xFFFFC93C)

/** Darker gold variant of [GbaGold]. */
val GbaGoldDark = Color(0xFF6B5100)

/** Errors and destructive affordances. */
val GbaError = Color(0xFFFF4D5E)

// Content colors for the colors above.
val GbaOnPink = Color(0xFF2A0018)
/**
 * Container variants are pale tints. Each On color is drawn over its matching color, so recheck
 * contrast whenever either one changes.
 */
val GbaOnPinkContainer = Color(0xFFFFD9EC)
val GbaOnTeal = Color(0xFF00201C)
val GbaOnTealContainer = Color(0xFFBFFFF6)
val GbaOnGold = Color(0xFF241A00)
val GbaOnGoldContainer = Color(0xFFFFEFC2)
val GbaOnError = Color(0xFF2A0009)
