/*
 * Builds display strings for kotlinx dates and times by passing their fields to the platform
 * formatter, and joins date and time with a middle dot.
 */
package com.bralefen.selnonia.features.core.util

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

object AppDateFormatter {
    fun dateTime(dateTime: LocalDateTime): String {
        // Month ordinal is zero-based, so adding one gives the 1-based month that mediumDate
        // expects; March becomes 3.
        val datePart = PlatformDateFormatter.mediumDate(dateTime.year, dateTime.month.ordinal + 1, dateTime.day)
        val timePart = PlatformDateFormatter.shortTime(dateTime.hour, dateTime.minute)
        return "$datePart · $timePart"
    }

    fun date(date: LocalDate): String =
        PlatformDateFormatter.mediumDate(date.year, date.month.ordinal + 1, date.day)

    fun weekdayLabelsMondayFirst(): List<String> = PlatformDateFormatter.narrowWeekdaysMondayFirst()
}
