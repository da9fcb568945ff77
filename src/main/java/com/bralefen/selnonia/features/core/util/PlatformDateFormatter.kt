/*
 * Formats dates, times and weekday labels in the default locale with java.text, building a
 * GregorianCalendar from the given fields on each call.
 */
package com.bralefen.selnonia.features.core.util

import java.text.DateFormat
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

object PlatformDateFormatter {

    fun mediumDate(year: Int, month: Int, day: Int): String {
        val formatter = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
        // Calendar months are zero-based, so month 3 becomes 2, which is March.
        return formatter.format(GregorianCalendar(year, month - 1, day).time)
    }

    fun shortTime(hour: Int, minute: Int): String {
        val formatter = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
        // The fixed date only carries the hour and minute, since a time formatter leaves the date
        // out.
        return formatter.format(GregorianCalendar(2000, 0, 1, hour, minute).time)
    }

    fun narrowWeekdaysMondayFirst(): List<String> {
        val symbols = DateFormatSymbols(Locale.getDefault()).shortWeekdays
        val order = listOf(
            Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY,
        )
        // shortWeekdays is indexed by the Calendar day constants, and each name is cut to its
        // first two characters, so "Mon" becomes "Mo".
        return order.map { symbols[it].take(2) }
    }
}
