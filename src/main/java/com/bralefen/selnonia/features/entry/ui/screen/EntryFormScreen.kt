/*
 * Edits a journal entry: the root composable connects EntryFormViewModel to navigation, and the
 * stateless one draws the fields and a delete dialog from EntryFormState. Every keystroke goes to
 * the view model as an EntryFormEvent and returns through state, so the fields show only what the
 * view model holds. The back arrow sends Save instead of closing, and the root calls onDismiss
 * only once the view model sets isDone.
 */
package com.bralefen.selnonia.features.entry.ui.screen

import androidx.compose.animation.AnimatedVisibility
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
import com.bralefen.selnonia.features.entry.ui.state.EntryFormEvent
import com.bralefen.selnonia.features.entry.ui.state.EntryFormState
import com.bralefen.selnonia.features.entry.ui.viewmodel.EntryFormViewModel
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.error_trial_expired

/**
 * New entry when [entryId] is null, else edits that entry. Back stores the form and closes it.
 */
@Composable
fun EntryFormScreenRoot(
    onDismiss: () -> Unit,
    isFirstSave: Boolean = false,
    entryId: Long? = null,
    viewModel: EntryFormViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // A null entryId skips loading and keeps the empty new-entry state; the effect is keyed on
    // entryId, so each id loads once per composition.
    LaunchedEffect(entryId) { entryId?.let(viewModel::loadEntry) }
    // Keyed on isDone, so onDismiss runs when isDone turns true rather than on every state change.
    LaunchedEffect(state.isDone) { if (state.isDone) onDismiss() }
    EntryFormScreen(
        state = state,
        onEvent = viewModel::onEvent,
        onBack = { viewModel.onEvent(EntryFormEvent.Save) },
        isFirstSave = isFirstSave,
    )
}

/**
 * Stateless entry form. [isFirstSave] is true for the journal's first save: the title shows the
 * first-save placeholder and the tip stays until a title is typed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EntryFormScreen(
    state: EntryFormState,
    onEvent: (EntryFormEvent) -> Unit,
    onBack: () -> Unit,
    isFirstSave: Boolean,
) {
    // The top bar has no title, only the back arrow, which the root turns into Save.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { IconButton(onClick = onBack, content = backArrowLambda) },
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
            // While read-only, the notice shows and every field keeps its text but refuses edits.
            if (state.isReadOnly) {
                Text(
                    text = stringResource(Res.string.error_trial_expired),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The inner Column has no spacing, so the tip sits right under the title, outside the
            // 12dp gaps.
            Column {
                // The placeholder is passed only on the first save; otherwise null gives none.
                OutlinedTextField(
                    value = state.title,
                    onValueChange = { onEvent(EntryFormEvent.TitleChanged(it)) },
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = state.isReadOnly,
                    label = titleLabelLambda,
                    placeholder = if (isFirstSave) titlePlaceholderLambda else null,
                    singleLine = true,
                )
                // The tip shows while it is the first save and the title is blank: typing "a"
                // hides it, and clearing back to "  " brings it back.
                AnimatedVisibility(visible = isFirstSave && state.title.isBlank(), content = tipColumnLambda)
            }
            // The body has no label and is at least eight lines tall.
            OutlinedTextField(
                value = state.body,
                onValueChange = { onEvent(EntryFormEvent.BodyChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                readOnly = state.isReadOnly,
                minLines = 8,
            )
            // Tags are edited as one text and sent to the view model as typed.
            OutlinedTextField(
                value = state.tags,
                onValueChange = { onEvent(EntryFormEvent.TagsChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                readOnly = state.isReadOnly,
                label = tagsLabelLambda,
                singleLine = true,
            )
            // No delete button shows for a new entry or while read-only.
            if (state.isEditing && !state.isReadOnly) {
                OutlinedButton(
                    onClick = { onEvent(EntryFormEvent.DeleteClicked) },
                    content = deleteOutlinedButtonLabelLambda,
                )
            }
        }
    }

    // The dialog appears whenever showDeleteConfirm is true, drawn after the Scaffold.
    if (state.showDeleteConfirm) {
        // Tapping outside the dialog and Cancel both send DeleteDismissed; only the confirm button
        // sends DeleteConfirmed.
        AlertDialog(
            onDismissRequest = { onEvent(EntryFormEvent.DeleteDismissed) },
            confirmButton = {
                TextButton(onClick = { onEvent(EntryFormEvent.DeleteConfirmed) }, content = deleteButtonLabelLambda)
            },
            dismissButton = {
                TextButton(onClick = { onEvent(EntryFormEvent.DeleteDismissed) }, content = cancelButtonLabelLambda)
            },
            title = deleteTitleLambda,
            text = deleteMessageLambda,
        )
    }
}
