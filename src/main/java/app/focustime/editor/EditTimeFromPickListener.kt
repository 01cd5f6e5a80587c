/*
 * Listener for the From wheel on the focus-time edit screen. Each pick is compared, as text built
 * by TimeUtils, with the fragment's stored fromHour and fromMinute. Once they match,
 * isFromPickerReady opens. After that, every pick writes the 24-hour hour, the minute, the padded
 * minute text and the AM/PM label back into FragmentEditFocusTime and shows them in tvTimeFrom.
 * minuteText and amPmText are fragment fields that EditTimeToPickListener also writes, so they
 * hold whichever wheel changed last.
 */
package app.focustime.editor

import android.annotation.SuppressLint
import app.util2.TimeUtils
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.focustime.editfocustime.FragmentEditFocusTime
import sh.tyy.wheelpicker.CustomTimeToPicker

class EditTimeFromPickListener(private val fragment: FragmentEditFocusTime) : CustomTimeToPicker.a {

    @SuppressLint("SetTextI18n")
    override fun a(hour: Int, minute: Int, amPm: Int) {
        // The stored From time is read before this call overwrites fromHour and fromMinute below,
        // so the match is against the previous value.
        val fromTime = TimeUtils.formatTwelveHour(fragment.requireContext(), fragment.fromHour, fragment.fromMinute)
        val selectedTime = TimeUtils.formatTimeWithMarker(fragment.requireContext(), hour, minute, amPm);

        // isFromPickerReady is set only when the picked time matches the text built from fromHour and
        // fromMinute; it is never cleared here.
        if(fromTime == selectedTime){
            fragment.isFromPickerReady = true
        }

        if (fragment.isFromPickerReady) {
            // Pads minutes below 10, so 7 becomes "07".
            fragment.minuteText = if (minute >= 10) "$minute" else "0$minute"
            // Only 0 and 1 are handled; any other amPm leaves amPmText and fromHour unchanged but
            // still updates fromMinute.
            if (amPm == 0) {
                fragment.amPmText = fragment.requireContext().getString(R.string.Am)
                // 12 AM is hour 0.
                fragment.fromHour = hour % 12
            }
            if (amPm == 1) {
                fragment.amPmText = fragment.requireContext().getString(R.string.Pm)
                // PM stores the 24-hour value in fromHour, e.g. 4 PM gives 16 and 12 PM gives
                // 12; fromMinute then takes the minute.
                fragment.fromHour = hour % 12 + 12
            }

            fragment.fromMinute = minute
            // The label uses the picked 12-hour hour, not the stored 24-hour one; e.g. 4 PM,
            // minute 5 shows "4:05" plus the PM string while fromHour holds 16.
            fragment.binding.tvTimeFrom.text = "${hour}:${fragment.minuteText} ${fragment.amPmText}"
        }
    }
}
