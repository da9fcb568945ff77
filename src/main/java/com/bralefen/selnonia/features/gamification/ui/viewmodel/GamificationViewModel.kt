/*
 * Builds the stats state by combining the entry flow and the checkpoint flow. Each time either one
 * emits, the calculator runs again and a GamificationState with isLoading false is emitted.
 */
package com.bralefen.selnonia.features.gamification.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralefen.selnonia.features.checkpoint.domain.usecase.IGetCheckpointsUseCase
import com.bralefen.selnonia.features.entry.domain.usecase.IGetEntriesUseCase
import com.bralefen.selnonia.features.gamification.domain.GamificationCalculator
import com.bralefen.selnonia.features.gamification.ui.state.GamificationState

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone

/**
 * Recomputes the stats whenever the entries or the checkpoints change, against the clock and
 * time zone of that moment.
 */
class GamificationViewModel(
    getEntries: IGetEntriesUseCase,
    getCheckpoints: IGetCheckpointsUseCase,
) : ViewModel() {
    /**
     * combine waits until both flows have emitted once, so the default loading state stays until
     * then. Upstream collection runs only while someone subscribes and stops 5 seconds after the
     * last subscriber leaves. The clock is read only when data arrives, so streaks and today's XP
     * do not roll over at midnight by themselves.
     */
    val state: StateFlow<GamificationState> = combine(getEntries(), getCheckpoints()) { entries, checkpoints ->
        GamificationState(
            stats = GamificationCalculator.calculate(
                entries = entries,
                checkpoints = checkpoints,
                now = Clock.System.now(),
                timeZone = TimeZone.currentSystemDefault(),
            ),
            isLoading = false,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), GamificationState())
}
