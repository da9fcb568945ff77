package com.bralefen.selnonia.features.timeline.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralefen.selnonia.features.applock.domain.usecase.IDismissAppLockHintUseCase
import com.bralefen.selnonia.features.applock.domain.usecase.IShouldShowAppLockHintUseCase
import com.bralefen.selnonia.features.timeline.domain.usecase.IGetTimelineUseCase
import com.bralefen.selnonia.features.timeline.ui.state.TimelineEvent
import com.bralefen.selnonia.features.timeline.ui.state.TimelineState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Holds the timeline's items, the FAB menu and whether the App Lock hint shows. */
class TimelineViewModel(
    getTimelineUseCase: IGetTimelineUseCase,
    shouldShowAppLockHintUseCase: IShouldShowAppLockHintUseCase,
    private val dismissAppLockHintUseCase: IDismissAppLockHintUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(TimelineState())
    val state: StateFlow<TimelineState> = _state.asStateFlow()

    private val hintDismissed = MutableStateFlow(dismissAppLockHintUseCase.isDismissed())

    init {
        viewModelScope.launch {
            getTimelineUseCase().collect { items ->
                _state.update { it.copy(items = items, isLoading = false) }
            }
        }
        viewModelScope.launch {
            shouldShowAppLockHintUseCase().combine(hintDismissed) { show, dismissed -> show && !dismissed }
                .collect { show -> _state.update { it.copy(showAppLockHint = show) } }
        }
    }

    fun onEvent(event: TimelineEvent) {
        when (event) {
            TimelineEvent.ToggleFab -> _state.update { it.copy(isFabExpanded = !it.isFabExpanded) }
            TimelineEvent.DismissFab -> _state.update { it.copy(isFabExpanded = false) }
            TimelineEvent.DismissAppLockHint -> {
                dismissAppLockHintUseCase()
                hintDismissed.value = true
            }
        }
    }
}
