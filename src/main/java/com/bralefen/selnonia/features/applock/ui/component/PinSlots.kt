package com.bralefen.selnonia.features.applock.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.applock_cd_pin_progress

/**
 * A compact row of square pixel-art slots showing PIN progress: one slot per digit,
 * [filledCount] of them filled.
 *
 * Announced as a `LiveRegionMode.Polite` region with one readable label for the whole row
 * (built from `applock_cd_pin_progress` with [filledCount] and [count]), so screen readers hear
 * the progress update as the PIN is typed; the individual slots are `clearAndSetSemantics{}`'d so
 * they add no noise of their own.
 */
@Composable
fun PinSlots(
    filledCount: Int,
    modifier: Modifier = Modifier,
    count: Int = 6,
    error: Boolean = false,
) {
    // Error changes only the fill colour; empty slots keep the same outline either way.
    val filledColor =
        if (error) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
    val outlineColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)
    // The label gets the raw values, so a filledCount outside 0..count is announced as given even
    // though the drawn slots cannot show it.
    val description =
        stringResource(Res.string.applock_cd_pin_progress, filledCount, count)

    Row(
        modifier = modifier.semantics {
            // Polite means the new label is read once current speech finishes rather than
            // interrupting it.
            liveRegion = LiveRegionMode.Polite
            contentDescription = description
        },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A filledCount of count or more fills every slot, and zero or negative fills none.
        repeat(count) { i ->
            Box(
                modifier = Modifier.size(18.dp)
                    .clearAndSetSemantics {}
                    .then(
                        if (i < filledCount) Modifier.background(filledColor)
                        else Modifier.border(2.dp, outlineColor)
                    ),
            )
        }
    }
}
