package com.bralefen.selnonia.features.gamification.domain.model

/**
 * The player's progress as the stats banner and the Stats screen show it.
 *
 * The defaults are the state with no saves: level 1, nothing earned.
 * [xpInCurrentLevel] counts XP earned since the current level began and [xpNeededForNextLevel]
 * is the size of that level, so [xpProgress] is their ratio (0..1).
 */
data class GamificationStats(
    val currentStreak: Int = 0,
    val longestStreak: Int = 0,
    val totalXp: Int = 0,
    val todayXp: Int = 0,
    val level: Int = 1,
    val title: String = titleForLevel(1),
    val xpInCurrentLevel: Int = 0,
    val xpNeededForNextLevel: Int = 100,
    val totalEntries: Int = 0,
    val totalCheckpoints: Int = 0,
    val daysActive: Int = 0,
    /** Month of the first save, e.g. "Apr 2026"; empty with no saves. */
    val memberSince: String = "",
    /** This week, Monday first. */
    val weekActivity: List<DayActivity> = emptyList(),
    val totalSaves: Int = totalEntries + totalCheckpoints,
    val xpProgress: Float =
        if (xpNeededForNextLevel > 0) xpInCurrentLevel.toFloat() / xpNeededForNextLevel else 0f,
)

/** One day of the week heatmap: its weekday label and how many saves fall on it. */
data class DayActivity(
    val label: String,
    val count: Int,
    val isToday: Boolean,
    val isFuture: Boolean,
)
