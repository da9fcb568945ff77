/*
 * Holds the whole entry form in one state flow. The screen feeds edits and button presses through
 * onEvent, and loadEntry fills the fields from a stored entry. A billing collector keeps
 * isReadOnly in step with the purchase state. Save and delete each launch one coroutine, share the
 * busy guard and end by setting isDone. The entry kept in original decides whether save copies a
 * stored entry or builds a new one.
 */
package com.bralefen.selnonia.features.entry.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralefen.selnonia.features.core.billing.domain.IBillingService
import com.bralefen.selnonia.features.core.billing.domain.model.PurchaseState
import com.bralefen.selnonia.features.core.settings.domain.ISettingsStore
import com.bralefen.selnonia.features.core.settings.domain.PreferenceKeys
import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import com.bralefen.selnonia.features.entry.domain.usecase.IDeleteEntryUseCase
import com.bralefen.selnonia.features.entry.domain.usecase.IGetEntryByIdUseCase
import com.bralefen.selnonia.features.entry.domain.usecase.ISaveEntryUseCase
import com.bralefen.selnonia.features.entry.ui.state.EntryFormEvent
import com.bralefen.selnonia.features.entry.ui.state.EntryFormState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Creates or edits one entry. The form is stored when it is left; while the trial has expired the
 * journal is read-only, so nothing is stored or deleted.
 */
class EntryFormViewModel(
    private val getEntryById: IGetEntryByIdUseCase,
    private val saveEntry: ISaveEntryUseCase,
    private val deleteEntry: IDeleteEntryUseCase,
    private val settingsStore: ISettingsStore,
    private val billingService: IBillingService,
) : ViewModel() {
    private val _state = MutableStateFlow(EntryFormState())
    val state: StateFlow<EntryFormState> = _state.asStateFlow()

    /** The stored entry being edited; null while creating one. */
    private var original: EntryDomain? = null

    /** Set once a save or delete has started, so a second click does not store twice. */
    private var busy = false

    /**
     * This collector runs for the ViewModel's whole life. So isReadOnly also follows a purchase
     * change that arrives while the form is open.
     */
    init {
        viewModelScope.launch {
            billingService.purchaseState.collect { purchase ->
                _state.update { it.copy(isReadOnly = purchase == PurchaseState.Expired) }
            }
        }
    }

    fun loadEntry(entryId: Long) {
        viewModelScope.launch {
            // An unknown id leaves original null and isEditing false. A later save then stores a
            // new entry rather than editing.
            val entry = getEntryById(entryId) ?: return@launch
            original = entry
            // Tags are joined with a comma and a space, so [a, b] shows as "a, b". Save splits on
            // commas and trims each part, which gives back a and b.
            _state.update {
                it.copy(
                    title = entry.title,
                    body = entry.content,
                    tags = entry.tags.joinToString(", "),
                    isEditing = true,
                )
            }
        }
    }

    fun onEvent(event: EntryFormEvent) {
        when (event) {
            is EntryFormEvent.TitleChanged -> _state.update { it.copy(title = event.title) }
            is EntryFormEvent.BodyChanged -> _state.update { it.copy(body = event.body) }
            is EntryFormEvent.TagsChanged -> _state.update { it.copy(tags = event.tags) }
            EntryFormEvent.Save -> save()
            EntryFormEvent.DeleteClicked -> _state.update { it.copy(showDeleteConfirm = true) }
            EntryFormEvent.DeleteDismissed -> _state.update { it.copy(showDeleteConfirm = false) }
            EntryFormEvent.DeleteConfirmed -> delete()
        }
    }

    private fun save() {
        // Nothing in this class sets busy back to false. After one save or delete has started,
        // every further save or delete does nothing.
        if (busy) return
        val form = _state.value
        // A blank form, or any form while read-only, closes without storing anything.
        if ((form.title.isBlank() && form.body.isBlank()) || isExpired()) {
            _state.update { it.copy(isDone = true) }
            return
        }
        busy = true
        viewModelScope.launch {
            // A new entry uses this one instant for date, createdAt and modifiedAt. An edited
            // entry keeps its own date and createdAt and takes only the new modifiedAt.
            val now = Clock.System.now()
            // Example: "work, , play" splits into "work", " " and " play". Trimming turns the
            // middle part empty and the filter drops it, giving [work, play]. The title is trimmed
            // too, but the body is stored exactly as typed.
            val tags = form.tags.split(',').map { it.trim() }.filter { it.isNotEmpty() }
            saveEntry(
                original?.copy(title = form.title.trim(), content = form.body, tags = tags, modifiedAt = now)
                    ?: EntryDomain(
                        title = form.title.trim(),
                        content = form.body,
                        date = now,
                        tags = tags,
                        createdAt = now,
                        modifiedAt = now,
                    ),
            )
            // The first-save flag is written only after saveEntry returns, and only when it is
            // still false.
            if (!settingsStore.getBoolean(PreferenceKeys.HAS_CREATED_FIRST_SAVE, false)) {
                settingsStore.putBoolean(PreferenceKeys.HAS_CREATED_FIRST_SAVE, true)
            }
            _state.update { it.copy(isDone = true) }
        }
    }

    private fun delete() {
        // The confirm dialog closes first. This happens even when the checks below refuse the
        // delete.
        _state.update { it.copy(showDeleteConfirm = false) }
        // A form that was never filled from a stored entry has no id to delete. Confirming only
        // hides the dialog, and isDone stays false.
        val entry = original ?: return
        if (busy || isExpired()) return
        busy = true
        viewModelScope.launch {
            deleteEntry(entry.id)
            _state.update { it.copy(isDone = true) }
        }
    }

    private fun isExpired() = billingService.purchaseState.value == PurchaseState.Expired
}
