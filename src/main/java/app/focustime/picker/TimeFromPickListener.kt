/*
 * Listener for the From wheel on the focus-time screen. It builds the picked time as text
 * (unpadded hour, padded minute, then the AM or PM resource string) and compares it with the
 * fragment's stringTimeFrom. From the first match on, every pick stores the 24-hour fromHour and
 * fromMinute, rebuilds stringTimeFrom in that same text shape and shows it in tvTimeFrom. The
 * comparison is plain string equality, so a stringTimeFrom made with other separators, padding or
 * AM/PM strings never opens updates.
 */
package app.focustime.picker

import android.annotation.SuppressLint
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime
import sh.tyy.wheelpicker.CustomTimeToPicker

class TimeFromPickListener (
    private val fragment: FragmentFocusTime
) : CustomTimeToPicker.a {

    @SuppressLint("SetTextI18n")
    override fun a(hour: Int, minute: Int, amPm: Int) {
        // Pads minutes below 10 with a zero, so hour 7, minute 3 gives "7:03".
        var endTime = if (minute >= 10) "$hour:$minute" else "$hour:0$minute"
        // The AM and PM strings are resources, so they must be the same ones that stringTimeFrom
        // was built with for a match.
        if (amPm == 0) endTime = endTime + " " + fragment.requireContext().getString(R.string.Am)
        if (amPm == 1) endTime = endTime + " " + fragment.requireContext().getString(R.string.Pm)

        // Updates begin once the picked text matches the From label (stringTimeFrom); this listener
        // never resets isFromPickerReady.
        if (fragment.stringTimeFrom == endTime) fragment.isFromPickerReady = true

        if (fragment.isFromPickerReady) {
            // Same padding as endTime above, so the rebuilt stringTimeFrom equals endTime for the
            // same pick.
            fragment.minuteText = if (minute >= 10) minute.toString() else "0$minute"

            if (amPm == 0) {
                fragment.amPmText = fragment.requireContext().getString(R.string.Am)
                // 12 AM is hour 0.
                fragment.fromHour = hour % 12
            }
            if (amPm == 1) {
                fragment.amPmText = fragment.requireContext().getString(R.string.Pm)
                // PM adds 12 to the 12-hour value, e.g. 7 PM stores hour 19 and 12 PM stores 12;
                // an amPm other than 0 or 1 keeps the previous label.
                fragment.fromHour = hour % 12 + 12
            }
            fragment.fromMinute = minute
            // Rebuilt with the 12-hour hour, e.g. 7 PM, minute 3 gives "7:03" plus PM, while
            // fromHour is 19.
            fragment.stringTimeFrom = "$hour:${fragment.minuteText} ${fragment.amPmText}"

            fragment.binding.tvTimeFrom.text = fragment.stringTimeFrom
        }
    }
}
