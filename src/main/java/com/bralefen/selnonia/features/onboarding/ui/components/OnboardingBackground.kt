package com.bralefen.selnonia.features.onboarding.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import kotlin.math.sin
import kotlin.random.Random

/**
 * Wrapper that provides a Canvas starfield animation.
 * - If reduceMotion is true: renders stars at static alpha with no animation
 * - If reduceMotion is false: crossfades between multiple star phases over 5 seconds
 * Uses MaterialTheme.colorScheme.onBackground for star color so it adapts to theme.
 * The [content] parameter provides the screen content rendered above the canvas.
 */
@Composable
fun OnboardingBackground(
    modifier: Modifier = Modifier,
    reduceMotion: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Star positions — generated once, stable across recompositions
    val stars = remember {
        // x and y are fractions in 0..1, scaled by the canvas size when drawn, so stars keep their
        // relative places when the size changes.
        List(40) {
            // The fourth value lies in 2000 to just under 5000.
            Star(
                x = Random.nextFloat(),
                y = Random.nextFloat(),
                phase = Random.nextFloat(),
                2000f + Random.nextFloat() * 3000f
            )
        }
    }

    // The color is read here because the draw lambda is not a composable scope.
    val starColor = MaterialTheme.colorScheme.onBackground

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        if (!reduceMotion) {
            // Crossfade animation: alpha of star depends on a global animated phase
            val transition = rememberInfiniteTransition(label = "starfield")
            // Use animateFloat on a 0→1 loop over 5 seconds
            val time by transition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 5000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                ),
                label = "star_time"
            )

            Canvas(modifier = Modifier.fillMaxSize()) {
                // time is read inside the draw lambda, so each animation frame only redraws the
                // canvas and does not recompose.
                stars.forEach { star ->
                    // Crossfade: alpha oscillates between 0.1 and 0.8 based on phase offset
                    // Each star has a different phase so they cross-fade independently
                    val alpha = ((sin(time * 2 * Math.PI + star.phase * 2 * Math.PI) + 1.0) / 2.0).toFloat()
                    // sin spans -1..1, so alpha spans 0..1 and this maps it to 0.1..0.8. For
                    // example, alpha 0.5 gives 0.45. Because one 0→1 cycle of time is exactly one
                    // sine period, the Restart jump from 1 back to 0 draws no visible step.
                    val starAlphaValue = 0.1f + (alpha * 0.7f)
                    drawCircle(
                        color = starColor.copy(alpha = starAlphaValue),
                        radius = 1.5f,
                        center = Offset(star.x * size.width, star.y * size.height)
                    )
                }
            }
        } else {
            // Static stars — no animation, fixed alpha
            Canvas(modifier = Modifier.fillMaxSize()) {
                stars.forEach { star ->
                    drawCircle(
                        color = starColor.copy(alpha = 0.4f),
                        radius = 1.5f,
                        center = Offset(star.x * size.width, star.y * size.height)
                    )
                }
            }
        }

        // Screen content on top
        content()
    }
}

/**
 * One star: [x] and [y] are fractions of the canvas size, [phase] (0..1) offsets its twinkle and
 * [twinkleMillis] is its twinkle period.
 */
internal class Star(val x: Float, val y: Float, val phase: Float, val twinkleMillis: Float)
