package com.bralefen.selnonia.features.gamification.ui.state

import com.bralefen.selnonia.features.gamification.domain.model.GamificationStats

/**
 * isLoading starts true, so the default stats are not shown before the first computation.
 */
data class GamificationState(
    val stats: GamificationStats = GamificationStats(),
    val isLoading: Boolean = true,
)
