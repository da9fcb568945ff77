/*
 * Shows one checkpoint read-only. A root composable connects the Koin view model, loads by id and
 * handles navigation, and a stateless screen draws whatever state it is given. Errors go out as a
 * snackbar and come back to the view model as an ErrorDismissed event. Navigating away is decided
 * from state, not from a callback of the view model.
 */
package com.bralefen.selnonia.features.checkpoint.ui.screen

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
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralefen.selnonia.features.checkpoint.ui.state.CheckpointDetailEvent
import com.bralefen.selnonia.features.checkpoint.ui.state.CheckpointDetailState
import com.bralefen.selnonia.features.checkpoint.ui.viewmodel.CheckpointDetailViewModel
import com.bralefen.selnonia.features.core.util.AppDateFormatter
import com.bralefen.selnonia.ui.components.PixelLoadingIndicator
import com.bralefen.selnonia.ui.components.PixelPencil
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.koin.compose.viewmodel.koinViewModel

/** Reloads the checkpoint each time it is shown, so edits appear; leaves once it is gone. */
@Composable
fun CheckpointDetailScreenRoot(
    checkpointId: Long,
    onNavigateBack: () -> Unit,
    onNavigateToEdit: (Long) -> Unit,
    viewModel: CheckpointDetailViewModel = koinViewModel(),
) {
    // Collection pauses while the screen's lifecycle is below started, so no state is gathered in
    // the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on the id, so it runs when the screen enters composition and again if the id changes.
    LaunchedEffect(checkpointId) { viewModel.loadCheckpoint(checkpointId) }
    // Keyed on the whole state, so the check runs after every update. For example, a load that
    // ends with isLoading false, checkpoint null and no error triggers the back navigation. A
    // failed load that sets an error stays put so the error can be shown.
    LaunchedEffect(state) {
        if (!state.isLoading && state.checkpoint == null && state.error == null) onNavigateBack()
    }
    CheckpointDetailScreen(
        state = state,
        onEvent = viewModel::onEvent,
        onBack = onNavigateBack,
        onEdit = { onNavigateToEdit(checkpointId) },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckpointDetailScreen(
    state: CheckpointDetailState,
    onEvent: (CheckpointDetailEvent) -> Unit,
    onBack: () -> Unit,
    onEdit: () -> Unit,
) {
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val errorText = state.error?.asString()
    // Keyed on the message text, so a new message cancels the running effect and shows its own.
    // showSnackbar suspends until the snackbar goes away, so ErrorDismissed is sent only
    // afterwards; if the text becomes null first, the effect is cancelled and nothing is sent.
    LaunchedEffect(errorText) {
        if (errorText != null) {
            snackbarHostState.showSnackbar(errorText)
            onEvent(CheckpointDetailEvent.ErrorDismissed)
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack, content = ComposableSingletonsCheckpointDetailScreen.backIcon)
                },
                actions = {
                    IconButton(onClick = onEdit) {
                        PixelPencil(color = MaterialTheme.colorScheme.primary, size = 18.dp)
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
    ) { padding ->
        val checkpoint = state.checkpoint
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // With no checkpoint, the spinner shows only while loading. Otherwise the box stays
            // empty while the root navigates away or an error is shown.
            if (checkpoint == null) {
                if (state.isLoading) PixelLoadingIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = checkpoint.title,
                        style = MaterialTheme.typography.titleLarge,
                        color = MaterialTheme.colorScheme.tertiary,
                    )
                    // The stored instant is converted to the machine's current time zone before
                    // formatting, so the same checkpoint can show a different clock time on
                    // another machine.
                    Text(
                        text = AppDateFormatter.dateTime(checkpoint.date.toLocalDateTime(TimeZone.currentSystemDefault())),
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Text(text = checkpoint.moment, style = MaterialTheme.typography.bodyLarge)
                    if (checkpoint.tags.isNotEmpty()) {
                        // Each tag gets a # and tags are separated by two spaces, so the tags trip
                        // and family show as #trip  #family.
                        Text(
                            text = checkpoint.tags.joinToString("  ") { "#$it" },
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.secondary,
                        )
                    }
                }
            }
        }
    }
}
