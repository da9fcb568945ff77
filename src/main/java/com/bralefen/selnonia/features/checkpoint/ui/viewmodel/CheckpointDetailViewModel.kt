/*
 * Loads a single checkpoint by id into a CheckpointDetailState flow for the UI. loadCheckpoint
 * turns on the loading flag right away, then fetches the checkpoint in viewModelScope and stores
 * either the result or a load-failed message after logging the exception. onEvent only clears that
 * message.
 */
package com.bralefen.selnonia.features.checkpoint.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralefen.selnonia.features.checkpoint.domain.usecase.IGetCheckpointByIdUseCase
import com.bralefen.selnonia.features.checkpoint.ui.state.CheckpointDetailEvent
import com.bralefen.selnonia.features.checkpoint.ui.state.CheckpointDetailState
import com.bralefen.selnonia.features.core.error.ui.UiText

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import selnonia.composeapp.generated.resources.Res
import selnonia.composeapp.generated.resources.error_load_failed

class CheckpointDetailViewModel(
    private val getCheckpointById: IGetCheckpointByIdUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(CheckpointDetailState())
    val state: StateFlow<CheckpointDetailState> = _state.asStateFlow()

    fun loadCheckpoint(checkpointId: Long) {
        // Set synchronously, so the UI shows loading before the coroutine starts.
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                val checkpoint = getCheckpointById(checkpointId)
                // A successful load replaces any checkpoint loaded earlier and ends the loading
                // state.
                _state.update { it.copy(checkpoint = checkpoint, isLoading = false) }
            } catch (e: Exception) {
                // The exception is logged under the checkpoint.detail tag; the user sees only the
                // generic load-failed string resource.
                Napier.e("load failed", e, tag = "checkpoint.detail")
                _state.update {
                    it.copy(isLoading = false, error = UiText.FromRes(Res.string.error_load_failed))
                }
            }
        }
    }

    /**
     * Dismissing the error leaves the loaded checkpoint and the loading flag as they are.
     */
    fun onEvent(event: CheckpointDetailEvent) {
        when (event) {
            is CheckpointDetailEvent.ErrorDismissed -> _state.update { it.copy(error = null) }
        }
    }
}
