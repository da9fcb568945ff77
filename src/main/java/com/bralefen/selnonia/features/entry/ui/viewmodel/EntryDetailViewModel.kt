/*
 * Keeps one entry for the detail screen in a state flow. loadEntry fetches it by id, then swaps in
 * a finished state whose entry is null when the lookup found nothing.
 */
package com.bralefen.selnonia.features.entry.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralefen.selnonia.features.entry.domain.usecase.IGetEntryByIdUseCase
import com.bralefen.selnonia.features.entry.ui.state.EntryDetailState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EntryDetailViewModel(
    private val getEntryById: IGetEntryByIdUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(EntryDetailState())
    val state: StateFlow<EntryDetailState> = _state.asStateFlow()

    fun loadEntry(entryId: Long) {
        viewModelScope.launch {
            // This replaces the whole state at once. If loadEntry is called twice, whichever
            // lookup finishes last wins.
            _state.value = EntryDetailState(entry = getEntryById(entryId), isLoading = false)
        }
    }
}
