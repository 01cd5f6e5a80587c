/*
 * Listener for the To wheel on the focus-time edit screen, working like the From listener on
 * toHour, toMinute, isToPickerReady and tvTimeTo. A pick is compared, as TimeUtils text, with the
 * stored To time. After the first match, every pick stores the 24-hour hour and the minute and
 * rewrites the label. It shares minuteText and amPmText on the fragment with
 * EditTimeFromPickListener, so those fields reflect the last wheel moved.
 */
package app.focustime.editor

import android.annotation.SuppressLint
import app.util2.TimeUtils
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.focustime.editfocustime.FragmentEditFocusTime
import sh.tyy.wheelpicker.CustomTimeToPicker

class EditTimeToPickListener (
    private val fragment: FragmentEditFocusTime
) : CustomTimeToPicker.a {

    @SuppressLint("SetTextI18n")
    override fun a(hour: Int, minute: Int, amPm: Int) {
        // Built from the stored To values before they are replaced further down; the name fromTime
        // is only a local.
        val fromTime = TimeUtils.formatTwelveHour(fragment.requireContext(), fragment.toHour, fragment.toMinute)
        val selectedTime = TimeUtils.formatTimeWithMarker(fragment.requireContext(), hour, minute, amPm);

        // isToPickerReady is set only when the picked time matches the text built from
        // toHour and toMinute; nothing here clears it.
        if(fromTime == selectedTime){
            fragment.isToPickerReady = true
        }

        if (fragment.isToPickerReady) {

            // Pads minutes below 10, so 5 becomes "05".
            fragment.minuteText = if (minute >= 10) "$minute" else "0$minute"
            // An amPm outside 0 and 1 skips both branches and keeps the last label and toHour.
            if (amPm == 0) {
                fragment.amPmText = fragment.requireContext().getString(R.string.Am)
                // 12 AM is hour 0.
                fragment.toHour = hour % 12
            }
            if (amPm == 1) {
                fragment.amPmText = fragment.requireContext().getString(R.string.Pm)
                // PM stores the 24-hour value in toHour, e.g. 9 PM gives 21 and 12 PM gives
                // 12; toMinute then takes the minute.
                fragment.toHour = hour % 12 + 12
            }

            fragment.toMinute = minute
            // Shows the picked hour as is, e.g. 9 PM, minute 30 shows "9:30" plus the PM string
            // while toHour stores 21.
            fragment.binding.tvTimeTo.text = "${hour}:${fragment.minuteText} ${fragment.amPmText}"
        }
    }
}
