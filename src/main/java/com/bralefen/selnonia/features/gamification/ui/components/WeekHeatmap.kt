/*
 * Renders the week strip from a list of DayActivity, with one column per element in list order.
 * The caller therefore sets both how many squares there are and their order. Square colours come
 * from the retro accents, and the labels take the Material theme.
 */
package com.bralefen.selnonia.features.gamification.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bralefen.selnonia.features.gamification.domain.model.DayActivity
import com.bralefen.selnonia.ui.theme.LocalRetroAccents

/**
 * One square per day, Monday first: future days, days with at least one save and empty days each
 * have their colour, and today's square is also outlined.
 */
@Composable
fun WeekHeatmap(
    weekActivity: List<DayActivity>,
    modifier: Modifier = Modifier,
    showLabels: Boolean = true,
) {
    // These accents are read from a composition local, not from MaterialTheme.colorScheme.
    val accents = LocalRetroAccents.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // An empty list draws an empty full-width row. SpaceBetween pushes the first and last
        // columns to the edges.
        weekActivity.forEach { day ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Every square is a fixed 24 dp. Only today's square gets the 2 dp outline.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .then(if (day.isToday) Modifier.border(2.dp, accents.heatmapToday) else Modifier)
                        .background(
                            when {
                                // The future check comes before the count. A day after today keeps
                                // the future colour even when saves are dated on it.
                                day.isFuture -> accents.heatmapFuture
                                day.count > 0 -> accents.heatmapActive
                                else -> accents.heatmapEmpty
                            },
                        ),
                )
                // With showLabels false, each column holds only its square.
                if (showLabels) {
                    Text(
                        text = day.label,
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                }
            }
        }
    }
}
