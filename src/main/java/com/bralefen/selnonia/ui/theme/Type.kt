package com.bralefen.selnonia.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import org.jetbrains.compose.resources.Font
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.press_start_2p_regular

/**
 * Material's default type scale with every style set in the bundled pixel font. The font is a
 * Compose resource, so the typography is read in composition.
 */
val PixelTypography: Typography
    @Composable get() {
        val pixel = FontFamily(Font(Res.font.press_start_2p_regular))
        return remember(pixel) {
            val base = Typography()
            fun TextStyle.pixel() = copy(fontFamily = pixel)
            Typography(
                displayLarge = base.displayLarge.pixel(),
                displayMedium = base.displayMedium.pixel(),
                displaySmall = base.displaySmall.pixel(),
                headlineLarge = base.headlineLarge.pixel(),
                headlineMedium = base.headlineMedium.pixel(),
                headlineSmall = base.headlineSmall.pixel(),
                titleLarge = base.titleLarge.pixel(),
                titleMedium = base.titleMedium.pixel(),
                titleSmall = base.titleSmall.pixel(),
                bodyLarge = base.bodyLarge.pixel(),
                bodyMedium = base.bodyMedium.pixel(),
                bodySmall = base.bodySmall.pixel(),
                labelLarge = base.labelLarge.pixel(),
                labelMedium = base.labelMedium.pixel(),
                labelSmall = base.labelSmall.pixel(),
            )
        }
    }
