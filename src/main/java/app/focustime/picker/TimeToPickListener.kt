/*
 * Listener for the To wheel on the focus-time screen, mirroring the From listener on stringTimeTo,
 * isToPickerReady, toHour, toMinute and tvTimeTo. The picked time is built as text and matched
 * against stringTimeTo. After the first match, every pick stores the 24-hour hour and minute,
 * rebuilds stringTimeTo in the same shape and shows it. minuteText and amPmText are fragment
 * fields shared with the From listener.
 */
package app.focustime.picker

import android.annotation.SuppressLint
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime
import sh.tyy.wheelpicker.CustomTimeToPicker

class TimeToPickListener(private val fragment: FragmentFocusTime) : CustomTimeToPicker.a {

    @SuppressLint("SetTextI18n")
    override fun a(hour: Int, minute: Int, amPm: Int) {
        // Pads minutes below 10 with a zero, so hour 9, minute 5 gives "9:05"; the hour is never
        // padded.
        var startTime = if (minute >= 10) "$hour:$minute" else "$hour:0$minute"
        if (amPm == 0) startTime = startTime + " " + fragment.requireContext().getString(R.string.Am)
        // Any amPm other than 0 or 1 adds no marker, so such text cannot match a label that ends
        // in AM or PM.
        if (amPm == 1) startTime = startTime + " " + fragment.requireContext().getString(R.string.Pm)

        // isToPickerReady is set only when the picked text equals the To label (stringTimeTo), and
        // nothing here clears it, so later picks keep updating.
        if (fragment.stringTimeTo == startTime) {
            fragment.isToPickerReady = true
        }

        if (fragment.isToPickerReady) {
            fragment.minuteText = if (minute >= 10) minute.toString() else "0$minute"
            // With amPm outside 0 and 1, neither branch runs, so amPmText and toHour keep their
            // previous values while toMinute still changes.
            if (amPm == 0) {
                fragment.amPmText = fragment.requireContext().getString(R.string.Am)
                // 12 AM is hour 0.
                fragment.toHour = hour % 12
            }
            if (amPm == 1) {
                fragment.amPmText = fragment.requireContext().getString(R.string.Pm)
                // PM stores a 24-hour value, e.g. 3 PM gives hours 15 and 12 PM gives 12.
                fragment.toHour = hour % 12 + 12
            }
            fragment.toMinute = minute
            // The label keeps the 12-hour hour, e.g. 3 PM, minute 40 gives "3:40" plus PM, while
            // toHour holds 15.
            fragment.stringTimeTo = "$hour:${fragment.minuteText} ${fragment.amPmText}"
            fragment.binding.tvTimeTo.text = fragment.stringTimeTo
        }
    }
}
