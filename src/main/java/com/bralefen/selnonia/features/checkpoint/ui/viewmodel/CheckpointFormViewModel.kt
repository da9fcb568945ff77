/*
 * Drives the checkpoint form: field actions update one state flow, while Save and DeleteConfirmed
 * store or remove the checkpoint through the use cases. loadCheckpoint remembers the stored
 * checkpoint in original, which decides whether a save copies it or builds a new one, and which id
 * a delete removes. Both save and delete end by setting isDone so the screen closes.
 */
package com.bralefen.selnonia.features.checkpoint.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.checkpoint.domain.usecase.IDeleteCheckpointUseCase
import com.bralefen.selnonia.features.checkpoint.domain.usecase.IGetCheckpointByIdUseCase
import com.bralefen.selnonia.features.checkpoint.domain.usecase.ISaveCheckpointUseCase
import com.bralefen.selnonia.features.checkpoint.ui.state.CheckpointFormAction
import com.bralefen.selnonia.features.checkpoint.ui.state.CheckpointFormState
import com.bralefen.selnonia.features.core.billing.domain.IBillingService
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Creates or edits one checkpoint. The form is stored when it is left; while the trial has expired
 * the journal is read-only, so nothing is stored or deleted.
 */
class CheckpointFormViewModel(
    private val getCheckpointById: IGetCheckpointByIdUseCase,
    private val saveCheckpoint: ISaveCheckpointUseCase,
    private val deleteCheckpoint: IDeleteCheckpointUseCase,
    private val billingService: IBillingService,
) : ViewModel() {
    private val _state = MutableStateFlow(CheckpointFormState())
    val state: StateFlow<CheckpointFormState> = _state.asStateFlow()

    /** The stored checkpoint being edited; null while creating one. */
    private var original: CheckpointDomain? = null

    /** Set once a save or delete has started, so a second click does not store twice. */
    private var busy = false

    /**
     * Expired sets isReadOnly to true, and Loading, Trial and Purchased set it to false, so the
     * form locks or unlocks as soon as the status changes.
     */
    init {
        viewModelScope.launch {
            billingService.purchaseState.collect { purchase ->
                _state.update { it.copy(isReadOnly = purchase == PurchaseState.Expired) }
            }
        }
    }

    fun loadCheckpoint(checkpointId: Long) {
        viewModelScope.launch {
            // An unknown id leaves original null and the form empty, so a later save creates a new
            // checkpoint.
            val checkpoint = getCheckpointById(checkpointId) ?: return@launch
            original = checkpoint
            // Tags ["a", "b"] show as "a, b", the same comma-separated text that save splits back
            // into a list.
            _state.update {
                it.copy(
                    title = checkpoint.title,
                    moment = checkpoint.moment,
                    tags = checkpoint.tags.joinToString(", "),
                    isEditing = true,
                )
            }
        }
    }

    fun onAction(action: CheckpointFormAction) {
        when (action) {
            is CheckpointFormAction.TitleChanged -> _state.update { it.copy(title = action.title) }
            is CheckpointFormAction.MomentChanged -> _state.update { it.copy(moment = action.moment) }
            is CheckpointFormAction.TagsChanged -> _state.update { it.copy(tags = action.tags) }
            CheckpointFormAction.Save -> save()
            CheckpointFormAction.DeleteClicked -> _state.update { it.copy(showDeleteConfirm = true) }
            CheckpointFormAction.DeleteDismissed -> _state.update { it.copy(showDeleteConfirm = false) }
            CheckpointFormAction.DeleteConfirmed -> delete()
        }
    }

    private fun save() {
        // busy is never cleared, so once one save or delete starts, further saves and deletes are
        // ignored.
        if (busy) return
        // The form is read once here; edits that arrive while the store runs are not stored.
        val form = _state.value
        // A blank form, or any form while read-only, closes without storing anything.
        if ((form.title.isBlank() && form.moment.isBlank()) || isExpired()) {
            // isDone without isSaved closes the form with nothing stored, e.g. a title of "  "
            // with an empty moment.
            _state.update { it.copy(isDone = true) }
            return
        }
        // busy is set before launching, so a Save that arrives before the coroutine starts is
        // already refused.
        busy = true
        viewModelScope.launch {
            val now = Clock.System.now()
            // For example, "work, , home ," splits into "work", " ", " home ", "" and ends as
            // ["work", "home"].
            val tags = form.tags.split(',').map { it.trim() }.filter { it.isNotEmpty() }
            // Editing copies original, so its id, date and createdAt are kept; the title is
            // trimmed and the moment is kept as typed.
            saveCheckpoint(
                original?.copy(title = form.title.trim(), moment = form.moment, tags = tags, modifiedAt = now)
                    ?: CheckpointDomain(
                        title = form.title.trim(),
                        moment = form.moment,
                        date = now,
                        tags = tags,
                        createdAt = now,
                        modifiedAt = now,
                    ),
            )
            _state.update { it.copy(isDone = true, isSaved = true) }
        }
    }

    private fun delete() {
        // The dialog is closed first, so it goes away even when the delete is refused below.
        _state.update { it.copy(showDeleteConfirm = false) }
        val checkpoint = original ?: return
        // A refused delete leaves the form open, whereas a refused save closes it.
        if (busy || isExpired()) return
        busy = true
        viewModelScope.launch {
            deleteCheckpoint(checkpoint.id)
            _state.update { it.copy(isDone = true) }
        }
    }

    private fun isExpired() = billingService.purchaseState.value == PurchaseState.Expired
}
