package com.bralefen.selnonia.features.gamification.domain

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.core.util.AppDateFormatter
import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import com.bralefen.selnonia.features.gamification.domain.model.DayActivity
import com.bralefen.selnonia.features.gamification.domain.model.GamificationStats
import com.bralefen.selnonia.features.gamification.domain.model.titleForLevel
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * Turns the stored entries and checkpoints into [GamificationStats].
 *
 * A save counts on the local day of its `date`, the day the user gave it (today unless changed in
 * the form), so a back-dated entry fills that day of the streak and the week.
 */
object GamificationCalculator {
    private const val XP_PER_SAVE = 25
    private const val MAX_LEVEL = 20

    /** XP at which [level] starts: 50·n·(n−1), so level 2 at 100, level 5 at 1000. */
    private fun xpForLevel(level: Int): Int = 50 * level * (level - 1)

    fun calculate(
        entries: List<EntryDomain>,
        checkpoints: List<CheckpointDomain>,
        now: Instant,
        timeZone: TimeZone,
        locale: Locale = Locale.getDefault(),
    ): GamificationStats {
        val saveDays = entries.map { it.date.localDate(timeZone) } + checkpoints.map { it.date.localDate(timeZone) }
        val today = now.localDate(timeZone)
        val activeDays = saveDays.toSortedSet()

        val totalXp = saveDays.size * XP_PER_SAVE
        val level = (MAX_LEVEL downTo 1).first { xpForLevel(it) <= totalXp }
        // The top level keeps the same step (100·n), so its bar fills and then stays full.
        val levelSize = xpForLevel(level + 1) - xpForLevel(level)

        return GamificationStats(
            currentStreak = currentStreak(activeDays, today),
            longestStreak = longestStreak(activeDays),
            totalXp = totalXp,
            todayXp = saveDays.count { it == today } * XP_PER_SAVE,
            level = level,
            title = titleForLevel(level),
            xpInCurrentLevel = (totalXp - xpForLevel(level)).coerceAtMost(levelSize),
            xpNeededForNextLevel = levelSize,
            totalEntries = entries.size,
            totalCheckpoints = checkpoints.size,
            daysActive = activeDays.size,
            memberSince = activeDays.firstOrNull()?.let {
                YearMonth.of(it.year, it.month.ordinal + 1)
                    .format(DateTimeFormatter.ofPattern("MMM yyyy", locale))
            } ?: "",
            weekActivity = weekActivity(saveDays, today),
        )
    }

    /** The run of consecutive active days ending today, or yesterday when today has no save yet. */
    private fun currentStreak(activeDays: Set<LocalDate>, today: LocalDate): Int {
        var day = if (today in activeDays) today else today.minus(1, DateTimeUnit.DAY)
        var streak = 0
        while (day in activeDays) {
            streak++
            day = day.minus(1, DateTimeUnit.DAY)
        }
        return streak
    }

    private fun longestStreak(sortedDays: Set<LocalDate>): Int {
        var longest = 0
        var run = 0
        var previous: LocalDate? = null
        for (day in sortedDays) {
            run = if (previous != null && previous.plus(1, DateTimeUnit.DAY) == day) run + 1 else 1
            longest = maxOf(longest, run)
            previous = day
        }
        return longest
    }

    private fun weekActivity(saveDays: List<LocalDate>, today: LocalDate): List<DayActivity> {
        val monday = today.minus(today.dayOfWeek.isoDayNumber - 1, DateTimeUnit.DAY)
        return AppDateFormatter.weekdayLabelsMondayFirst().mapIndexed { index, label ->
            val day = monday.plus(index, DateTimeUnit.DAY)
            DayActivity(
                label = label,
                count = saveDays.count { it == day },
                isToday = day == today,
                isFuture = day > today,
            )
        }
    }

    private fun Instant.localDate(timeZone: TimeZone): LocalDate = toLocalDateTime(timeZone).date
}
