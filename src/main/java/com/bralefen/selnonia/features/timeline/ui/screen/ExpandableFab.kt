package com.bralefen.selnonia.features.timeline.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * The timeline's add button. Expanded, it lifts two small buttons above it: a new checkpoint (star,
 * tertiary) and a new entry (pencil, primary).
 */
@Composable
fun ExpandableFab(
    isExpanded: Boolean,
    onToggle: () -> Unit,
    onNewEntry: () -> Unit,
    onNewCheckpoint: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (isExpanded) {
            SmallFloatingActionButton(
                onClick = onNewCheckpoint,
                containerColor = MaterialTheme.colorScheme.tertiary,
                content = ComposableSingletonsExpandableFab.newCheckpointStar,
            )
            SmallFloatingActionButton(
                onClick = onNewEntry,
                containerColor = MaterialTheme.colorScheme.primary,
                content = ComposableSingletonsExpandableFab.newEntryPencil,
            )
        }
        FloatingActionButton(onClick = onToggle) {
            Icon(
                imageVector = if (isExpanded) Icons.Filled.Close else Icons.Filled.Add,
                contentDescription = null,
            )
        }
    }
}
