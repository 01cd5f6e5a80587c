/*
 * Turns stored Focus values into display text using string resources from the given Context. A set
 * of weekday flags becomes a comma-separated list of short day names, and a known English mode
 * name becomes its localized string.
 */
package app.util2

import android.content.Context
import com.zentelin.focus.R

/**
 * Utilities for formatting text for Focus objects
 */
object FocusTextUtils {
    fun formatRepeatDays(mon: Boolean,
                         tue: Boolean,
                         wed: Boolean,
                         thr: Boolean,
                         fri: Boolean,
                         sat: Boolean,
                         sun: Boolean,
                         context: Context): String {
        // Each enabled day adds its name plus ", " in Monday-to-Sunday order. With day names Mon
        // and Fri, this builds "Mon, Fri, " before trimming. With no flag set, the string stays
        // empty and is returned as "".
        var daysOfWeek = ""

        if (mon) daysOfWeek += context.getString(R.string.mon) + ", "
        if (tue) daysOfWeek += context.getString(R.string.tue) + ", "
        if (wed) daysOfWeek += context.getString(R.string.wed) + ", "
        if (thr) daysOfWeek += context.getString(R.string.thu) + ", "
        if (fri) daysOfWeek += context.getString(R.string.fri) + ", "
        if (sat) daysOfWeek += context.getString(R.string.sat) + ", "
        if (sun) daysOfWeek += context.getString(R.string.sun) + ", "

        // Remove the last unnecessary ", "
        if (daysOfWeek.isNotEmpty())
            daysOfWeek = daysOfWeek.substring(0, daysOfWeek.length - 2)

        return daysOfWeek
    }

    fun localizeModeName(
        name: String,
        context: Context
    ) : String {
        // Only these six exact, case-sensitive names are translated. Any other name is returned
        // unchanged, so "work" in lower case is not translated.
        return when (name) {
            "Do Not Disturb" -> {
                context.resources.getString(R.string.do_not_disturb)

            }
            "Reading" -> {
                context.resources.getString(R.string.reading)

            }
            "Work" -> {
                context.resources.getString(R.string.work)

            }
            "Sleep" -> {
                context.resources.getString(R.string.Sleep)

            }
            "Mindfulness" -> {
                context.resources.getString(R.string.Mindfulness)

            }
            "Gaming" -> {
                context.resources.getString(R.string.gaming)

            }
            else -> {
                name
            }
        }
    }
}
