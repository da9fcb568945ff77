/*
 * Shows one journal entry read-only. The root composable asks EntryDetailViewModel to load the
 * entry, observes its state, and navigates back once loading has ended with no entry; the
 * stateless composable draws that state. Until an entry is present it shows a loading indicator,
 * and after that the title, local date and time, content and tags in a scrolling column.
 */
package com.bralefen.selnonia.features.entry.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralefen.selnonia.features.core.util.AppDateFormatter
import com.bralefen.selnonia.features.entry.ui.state.EntryDetailState
import com.bralefen.selnonia.features.entry.ui.viewmodel.EntryDetailViewModel
import com.bralefen.selnonia.ui.components.PixelLoadingIndicator
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.koin.compose.viewmodel.koinViewModel

/** Reloads the entry each time it is shown, so edits appear; leaves once the entry is gone. */
@Composable
fun EntryDetailScreenRoot(
    entryId: Long,
    onNavigateBack: () -> Unit,
    onNavigateToEdit: (Long) -> Unit,
    viewModel: EntryDetailViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on entryId: the load reruns when the id changes or the root enters composition again,
    // not on each state change.
    LaunchedEffect(entryId) { viewModel.loadEntry(entryId) }
    // Both conditions are needed: a null entry is normal while loading, and only a finished load
    // with no entry sends the user back.
    LaunchedEffect(state) { if (!state.isLoading && state.entry == null) onNavigateBack() }
    EntryDetailScreen(
        state = state,
        onBack = onNavigateBack,
        onEdit = { onNavigateToEdit(entryId) },
    )
}

/**
 * TopAppBar is an experimental Material 3 API, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EntryDetailScreen(
    state: EntryDetailState,
    onBack: () -> Unit,
    onEdit: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = entryDetailTitleLambda,
                navigationIcon = { IconButton(onClick = onBack, content = pixelBackArrowLambda) },
                actions = { IconButton(onClick = onEdit, content = pixelPencilLambda) },
            )
        },
    ) { padding ->
        val entry = state.entry
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // A null entry shows the indicator; once loading ends with no entry the root leaves
            // the screen, so this branch covers the wait.
            if (entry == null) {
                PixelLoadingIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                // Scrolling is applied before the 16dp padding, so the padding scrolls along with
                // the content.
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(text = entry.title, style = MaterialTheme.typography.titleLarge)
                    // The Instant is shown in the device's current zone, so 22:30 UTC appears as
                    // 00:30 on the next day in UTC+2.
                    Text(
                        text = AppDateFormatter.dateTime(entry.date.toLocalDateTime(TimeZone.currentSystemDefault())),
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Text(text = entry.content, style = MaterialTheme.typography.bodyLarge)
                    // Tags show only when present, each with a # and two spaces between them, e.g.
                    // [work, home] gives "#work  #home".
                    if (entry.tags.isNotEmpty()) {
                        Text(
                            text = entry.tags.joinToString("  ") { "#$it" },
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.secondary,
                        )
                    }
                }
            }
        }
    }
}
