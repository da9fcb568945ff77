/*
 * Creates or edits one checkpoint. The root composable connects the Koin view model, sound and
 * navigation, and a stateless form renders fields from state and reports every edit as an action.
 * Nothing closes the form directly: closing waits for the view model to mark the state done. A
 * read-only state shows a notice, locks the fields and hides delete, and deletion goes through a
 * dialog driven by showDeleteConfirm.
 */
package com.bralefen.selnonia.features.checkpoint.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralefen.selnonia.features.checkpoint.ui.state.CheckpointFormAction
import com.bralefen.selnonia.features.checkpoint.ui.state.CheckpointFormState
import com.bralefen.selnonia.features.checkpoint.ui.viewmodel.CheckpointFormViewModel
import com.bralefen.selnonia.features.core.sound.domain.model.SoundEffect
import com.bralefen.selnonia.features.core.sound.ui.LocalSoundManager
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.error_trial_expired

/**
 * New checkpoint when [checkpointId] is null, else edits that checkpoint. Back stores the form and
 * closes it; a stored checkpoint plays the checkpoint sound.
 */
@Composable
fun CheckpointFormScreenRoot(
    onDismiss: () -> Unit,
    checkpointId: Long? = null,
    viewModel: CheckpointFormViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Taken from a composition local, so the sound manager comes from whichever provider wraps
    // this screen.
    val soundManager = LocalSoundManager.current
    // Runs only when an id is given. A new checkpoint keeps the view model's starting state.
    LaunchedEffect(checkpointId) { checkpointId?.let(viewModel::loadCheckpoint) }
    // Keyed on isDone, so it acts when the flag turns true. isSaved decides the sound: done with
    // isSaved true plays the save sound, and done without it closes silently. In both cases the
    // sound is started before onDismiss.
    LaunchedEffect(state.isDone) {
        if (state.isDone) {
            if (state.isSaved) soundManager.play(SoundEffect.SAVE_CHECKPOINT)
            onDismiss()
        }
    }
    // Back is sent to the view model as Save instead of calling onDismiss. If the view model never
    // sets isDone, the screen stays open.
    CheckpointFormScreen(
        state = state,
        onAction = viewModel::onAction,
        onBack = { viewModel.onAction(CheckpointFormAction.Save) },
    )
}

/** Stateless checkpoint form; [onBack] is the back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckpointFormScreen(
    state: CheckpointFormState,
    onAction: (CheckpointFormAction) -> Unit,
    onBack: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { IconButton(onClick = onBack, content = ComposableSingletonsCheckpointFormScreen.backIcon) },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // In the read-only state, this notice explains why the fields below refuse edits.
            if (state.isReadOnly) {
                Text(
                    text = stringResource(Res.string.error_trial_expired),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Every keystroke is sent as an action, and the field shows the value the state holds,
            // so the view model decides which text is kept.
            OutlinedTextField(
                value = state.title,
                onValueChange = { onAction(CheckpointFormAction.TitleChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                readOnly = state.isReadOnly,
                label = ComposableSingletonsCheckpointFormScreen.titleFieldLabel,
                singleLine = true,
            )
            // minLines 3 keeps the moment field at least three lines tall even when it is empty.
            OutlinedTextField(
                value = state.moment,
                onValueChange = { onAction(CheckpointFormAction.MomentChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                readOnly = state.isReadOnly,
                label = ComposableSingletonsCheckpointFormScreen.momentFieldLabel,
                minLines = 3,
            )
            // Tags are edited here as one plain string while the domain model holds a list, so
            // turning one into the other happens outside this screen.
            OutlinedTextField(
                value = state.tags,
                onValueChange = { onAction(CheckpointFormAction.TagsChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                readOnly = state.isReadOnly,
                label = ComposableSingletonsCheckpointFormScreen.tagsFieldLabel,
                singleLine = true,
            )
            // Delete appears only for an existing checkpoint that can still be edited. Pressing it
            // sends DeleteClicked, not a delete.
            if (state.isEditing && !state.isReadOnly) {
                OutlinedButton(
                    onClick = { onAction(CheckpointFormAction.DeleteClicked) },
                    content = ComposableSingletonsCheckpointFormScreen.deleteButtonContent,
                )
            }
        }
    }

    // Drawn outside the Scaffold so it covers the whole form. Tapping outside and pressing Cancel
    // both send DeleteDismissed; only the confirm button sends DeleteConfirmed.
    if (state.showDeleteConfirm) {
        AlertDialog(
            onDismissRequest = { onAction(CheckpointFormAction.DeleteDismissed) },
            confirmButton = {
                TextButton(
                    onClick = { onAction(CheckpointFormAction.DeleteConfirmed) },
                    content = ComposableSingletonsCheckpointFormScreen.deleteButtonLabel,
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { onAction(CheckpointFormAction.DeleteDismissed) },
                    content = ComposableSingletonsCheckpointFormScreen.cancelButtonLabel,
                )
            },
            title = ComposableSingletonsCheckpointFormScreen.deleteDialogTitle,
            text = ComposableSingletonsCheckpointFormScreen.deleteDialogMessage,
        )
    }
}
