package com.bralefen.selnonia.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * A segmented bar of [segments] blocks in a [width] x [height] frame, filling the share [progress]
 * (0..1) of them. With [animate] the fill climbs from empty to [progress].
 */
@Composable
fun PixelProgressBar(
    progress: Float,
    segments: Int,
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
    animate: Boolean = false,
) {
    val target = progress.coerceIn(0f, 1f)
    val shown = remember { Animatable(if (animate) 0f else target) }
    LaunchedEffect(target, animate) {
        if (animate) shown.animateTo(target, tween(durationMillis = 600)) else shown.snapTo(target)
    }
    val filled = (shown.value * segments).roundToInt()
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = modifier
            .size(width, height)
            .border(1.dp, colors.outline)
            .padding(2.dp)
            .semantics { progressBarRangeInfo = ProgressBarRangeInfo(target, 0f..1f) },
        horizontalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        repeat(segments) { index ->
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(if (index < filled) colors.primary else colors.surfaceVariant),
            )
        }
    }
}
