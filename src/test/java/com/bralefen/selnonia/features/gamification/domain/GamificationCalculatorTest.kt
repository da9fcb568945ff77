/*
 * Checks GamificationCalculator.calculate against fixed inputs: a Wednesday as now, English
 * locale, and UTC unless a test picks another zone. Each test packs several derived stats into one
 * list so a single assertion compares them together.
 */
package com.bralefen.selnonia.features.gamification.domain

import com.bralefen.selnonia.features.checkpoint.domain.model.CheckpointDomain
import com.bralefen.selnonia.features.core.util.AppDateFormatter
import com.bralefen.selnonia.features.entry.domain.model.EntryDomain
import com.bralefen.selnonia.features.gamification.domain.model.GamificationStats
import java.util.Locale
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

class GamificationCalculatorTest {
    // A Wednesday.
    private val now = Instant.parse("2026-04-15T10:00:00Z")
    /**
     * Two hours after now but on the same UTC day, so saves built from it count as today's.
     */
    private val noonToday = "2026-04-15T12:00:00Z"

    private fun entry(date: String) =
        EntryDomain(title = "t", content = "c", date = Instant.parse(date), createdAt = now, modifiedAt = now)

    private fun checkpoint(date: String) =
        CheckpointDomain(title = "t", moment = "m", date = Instant.parse(date), createdAt = now, modifiedAt = now)

    /** Entries saved at noon UTC on the given April 2026 days. */
    private fun entriesOn(vararg days: Int) = days.map { entry("2026-04-%02dT12:00:00Z".format(it)) }

    private fun stats(
        entries: List<EntryDomain>,
        checkpoints: List<CheckpointDomain> = emptyList(),
        timeZone: TimeZone = TimeZone.UTC,
    ): GamificationStats = GamificationCalculator.calculate(entries, checkpoints, now, timeZone, Locale.ENGLISH)

    @Test
    fun everySaveEarns25XpAndLevelsStartAt50TimesNTimesNMinusOne() {
        // 42 entries plus 8 checkpoints make 50 saves at 25 XP, so 1250 XP. Level 5 starts at
        // 50·5·4 = 1000 and level 6 at 1500, which gives 250 XP into the level, 500 needed to
        // cross it and progress 0.5.
        val fifty = stats(List(42) { entry(noonToday) }, List(8) { checkpoint(noonToday) })
        assertEquals(
            listOf(1250, 5, 250, 500, 50),
            with(fifty) { listOf(totalXp, level, xpInCurrentLevel, xpNeededForNextLevel, totalSaves) },
        )
        assertEquals("Pixel Adventurer", fifty.title)
        assertEquals(0.5f, fifty.xpProgress)

        // 60 × 25 = 1500 is exactly level 6's start, so nothing carries into the level.
        val sixty = stats(List(60) { entry(noonToday) })
        assertEquals(listOf(1500, 6, 0), with(sixty) { listOf(totalXp, level, xpInCurrentLevel) })

        // 25 000 XP is past level 20's start (19 000): the level stops there and the bar stays full.
        val capped = stats(List(1000) { entry(noonToday) })
        // Level 21 would start at 50·21·20 = 21 000, still below 25 000, so 20 is a ceiling rather
        // than where the formula lands.
        assertEquals(20, capped.level)
        assertEquals(1f, capped.xpProgress)
    }

    @Test
    fun currentStreakEndsTodayOrYesterdayAndLongestKeepsTheBestRun() {
        // Today's run is 13..15; an older run 3..7 is longer.
        val today = stats(entriesOn(15, 14, 13, 13, 7, 6, 5, 4, 3))
        // Day 13 appears twice but counts once, which gives 8 active days.
        assertEquals(listOf(3, 5, 8), with(today) { listOf(currentStreak, longestStreak, daysActive) })

        val endsYesterday = stats(entriesOn(14, 13))
        // With no save on the 15th, the run 13–14 still counts because it ends yesterday, and
        // today earns no XP.
        assertEquals(listOf(2, 0), with(endsYesterday) { listOf(currentStreak, todayXp) })

        val broken = stats(entriesOn(13, 12))
        // The last save is two days back, so the current streak drops to 0 while the run is kept
        // as the longest.
        assertEquals(listOf(0, 2), with(broken) { listOf(currentStreak, longestStreak) })
    }

    @Test
    fun memberSinceIsTheMonthOfTheFirstSaveAndEmptyWithNone() {
        // The checkpoint on 31 March comes before the only entry, so checkpoints count toward the
        // first save.
        assertEquals("Mar 2026", stats(entriesOn(15), listOf(checkpoint("2026-03-31T12:00:00Z"))).memberSince)

        val none = stats(emptyList())
        assertEquals("", none.memberSince)
        // With nothing saved, the level starts at 1, not 0.
        assertEquals(listOf(1, 0, 0), with(none) { listOf(level, totalSaves, currentStreak) })
    }

    @Test
    fun weekActivityCountsThisWeeksSavesInTheLocalTimeZoneMondayFirst() {
        // 22:30 UTC on Tuesday is already Wednesday 00:30 in Berlin; last Sunday is outside the week.
        val week = stats(
            entriesOn(13, 13, 12) + entry("2026-04-14T22:30:00Z"),
            timeZone = TimeZone.of("Europe/Berlin"),
        ).weekActivity

        assertEquals(AppDateFormatter.weekdayLabelsMondayFirst(), week.map { it.label })
        // Monday the 13th holds the two noon entries and Wednesday holds the late-Tuesday one; the
        // entry on Sunday the 12th falls before the week.
        assertEquals(listOf(2, 0, 1, 0, 0, 0, 0), week.map { it.count })
        assertEquals(listOf(false, false, true, false, false, false, false), week.map { it.isToday })
        assertEquals(listOf(false, false, false, true, true, true, true), week.map { it.isFuture })
    }
}
