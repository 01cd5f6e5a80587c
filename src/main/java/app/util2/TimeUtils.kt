/*
 * Converts between epoch millis and local clock values using the default Calendar, and formats
 * hour and minute pairs as text with localized AM/PM markers. getMillisUntilNextEnabledDay finds
 * the next weekday enabled in a set of seven flags and returns the gap as whole days in millis.
 * getTimeInMillisToday builds a timestamp for today at a given time. Each method creates its own
 * Calendar, so no state is shared between calls.
 */
package app.util2

import android.content.Context
import com.zentelin.focus.R
import java.util.Calendar

/**
 * Utilities for working with time
 */
object TimeUtils {
    /**
     * Gives the hour 0-23 in the device's default time zone, so the same millis can give different
     * hours on devices in different zones.
     */
    fun getHourOfDay(millis: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis

        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    fun getMinuteOfHour(millis: Long): Int {
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = millis

        return calendar.get(Calendar.MINUTE)
    }

    fun formatTimeWithMarker(context: Context, hour: Int, minutes: Int,
                             ampm: Int): String {
        // Minutes below 10 get a leading zero but the hour does not, so hour 9 with minute 5 gives
        // "9:05".
        var time = "$hour:${
            if (minutes >= 10) minutes else "0$minutes"
        }"

        // A marker is added only when ampm equals Calendar.AM or Calendar.PM. Any other value
        // leaves the time without one.
        if (ampm == Calendar.AM) time += " " + context.getString(R.string.Am)

        if (ampm == Calendar.PM) time += " " + context.getString(R.string.Pm)

        return time
    }

    /**
     * Given the hour as 0-23, formats the time with an AM/PM marker at the end;
     * hours from 12 on are marked PM, and hours above 12 are shifted down by 12
     */
    fun formatTwelveHour(context: Context, hour: Int, minutes: Int): String {
        var time: String

        // 13:07 gives "1:07" PM, 12:00 gives "12:00" PM and 0:30 gives "12:30" AM.
        if (hour >= 12) {
            time = "${if (hour > 12) hour - 12 else hour}:"

            time += if (minutes >= 10) minutes
            else "0$minutes"

            time += " " + context.getString(R.string.Pm)
        } else {
            time = "${if (hour == 0) 12 else hour}:"

            time += if (minutes >= 10) minutes
            else "0$minutes"

            time += " " + context.getString(R.string.Am)
        }

        return time
    }

    fun getMillisUntilNextEnabledDay(mon: Boolean, tues: Boolean, wed: Boolean,
                                     thu: Boolean, fri: Boolean, sat: Boolean, sun: Boolean): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()

        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7. Each branch checks the following days in
        // calendar order, so the first enabled day after today wins. Today itself counts only as
        // the last choice, seven days ahead.
        val currentDay = calendar.get(Calendar.DAY_OF_WEEK)

        return when (currentDay) {
            Calendar.MONDAY -> {
                // Example: on a Monday with only wed and sat set, tues fails and wed matches,
                // giving 1000*60*60*24*2 = 172,800,000 ms. The products are Int, and the largest,
                // 604,800,000 for seven days, fits before widening to Long. The gap counts whole
                // days from now, not from midnight, and with no flag set the result is 0.
                if (tues) 1000 * 60 * 60 * 24
                else if (wed) 1000 * 60 * 60 * 24 * 2
                else if (thu) 1000 * 60 * 60 * 24 * 3
                else if (fri) 1000 * 60 * 60 * 24 * 4
                else if (sat) 1000 * 60 * 60 * 24 * 5
                else if (sun) 1000 * 60 * 60 * 24 * 6
                else if (mon) 1000 * 60 * 60 * 24 * 7
                else 0
            }
            Calendar.TUESDAY -> {
                if (wed) 1000 * 60 * 60 * 24
                else if (thu) 1000 * 60 * 60 * 24 * 2
                else if (fri) 1000 * 60 * 60 * 24 * 3
                else if (sat) 1000 * 60 * 60 * 24 * 4
                else if (sun) 1000 * 60 * 60 * 24 * 5
                else if (mon) 1000 * 60 * 60 * 24 * 6
                else if (tues) 1000 * 60 * 60 * 24 * 7
                else 0
            }
            Calendar.WEDNESDAY -> {
                if (thu) 1000 * 60 * 60 * 24
                else if (fri) 1000 * 60 * 60 * 24 * 2
                else if (sat) 1000 * 60 * 60 * 24 * 3
                else if (sun) 1000 * 60 * 60 * 24 * 4
                else if (mon) 1000 * 60 * 60 * 24 * 5
                else if (tues) 1000 * 60 * 60 * 24 * 6
                else if (wed) 1000 * 60 * 60 * 24 * 7
                else 0
            }
            Calendar.THURSDAY -> {
                if (fri) 1000 * 60 * 60 * 24
                else if (sat) 1000 * 60 * 60 * 24 * 2
                else if (sun) 1000 * 60 * 60 * 24 * 3
                else if (mon) 1000 * 60 * 60 * 24 * 4
                else if (tues) 1000 * 60 * 60 * 24 * 5
                else if (wed) 1000 * 60 * 60 * 24 * 6
                else if (thu) 1000 * 60 * 60 * 24 * 7
                else 0
            }
            Calendar.FRIDAY -> {
                if (sat) 1000 * 60 * 60 * 24
                else if (sun) 1000 * 60 * 60 * 24 * 2
                else if (mon) 1000 * 60 * 60 * 24 * 3
                else if (tues) 1000 * 60 * 60 * 24 * 4
                else if (wed) 1000 * 60 * 60 * 24 * 5
                else if (thu) 1000 * 60 * 60 * 24 * 6
                else if (fri) 1000 * 60 * 60 * 24 * 7
                else 0
            }
            Calendar.SATURDAY -> {
                if (sun) 1000 * 60 * 60 * 24
                else if (mon) 1000 * 60 * 60 * 24 * 2
                else if (tues) 1000 * 60 * 60 * 24 * 3
                else if (wed) 1000 * 60 * 60 * 24 * 4
                else if (thu) 1000 * 60 * 60 * 24 * 5
                else if (fri) 1000 * 60 * 60 * 24 * 6
                else if (sat) 1000 * 60 * 60 * 24 * 7
                else 0
            }
            Calendar.SUNDAY -> {
                if (mon) 1000 * 60 * 60 * 24
                else if (tues) 1000 * 60 * 60 * 24 * 2
                else if (wed) 1000 * 60 * 60 * 24 * 3
                else if (thu) 1000 * 60 * 60 * 24 * 4
                else if (fri) 1000 * 60 * 60 * 24 * 5
                else if (sat) 1000 * 60 * 60 * 24 * 6
                else if (sun) 1000 * 60 * 60 * 24 * 7
                else 0
            }
            else -> 0
        }
    }

    /**
     * Returns the timestamp of today at the given hour and minute.
     */
    fun getTimeInMillisToday(hour: Int, minute: Int): Long {
        // Keeps today's date from getInstance and replaces only the time fields, so the result can
        // lie in the past. Calendar is lenient by default, so an hour or minute out of range rolls
        // over into the next unit.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }
}
