package com.bralefen.selnonia.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

private const val BLOCKS = 3

/** Three blocks lit one after another, round and round, while something loads. */
@Composable
fun PixelLoadingIndicator(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition()
    val step by transition.animateFloat(
        initialValue = 0f,
        targetValue = BLOCKS.toFloat(),
        animationSpec = infiniteRepeatable(tween(durationMillis = 900, easing = LinearEasing), RepeatMode.Restart),
    )
    val lit = step.toInt().coerceAtMost(BLOCKS - 1)
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = modifier.semantics { progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate },
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        repeat(BLOCKS) { index ->
            Box(
                Modifier
                    .size(12.dp)
                    .background(if (index == lit) colors.primary else colors.primary.copy(alpha = 0.25f)),
            )
        }
    }
}
