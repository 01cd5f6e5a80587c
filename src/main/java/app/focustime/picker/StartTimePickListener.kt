package app.focustime.picker

import android.annotation.SuppressLint
import app.ui.binding.WheelPickerBinding
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime
import sh.tyy.wheelpicker.CustomTimeToPicker

class StartTimePickListener(private val fragment: FragmentFocusTime) : CustomTimeToPicker.a {

    @SuppressLint("SetTextI18n")
    override fun a(hour: Int, minute: Int, amPm: Int) {
        // Pads minutes below 10 with a zero, so hour 9, minute 5 gives "9:05"; the hour is never
        // padded.
        var startTime = if (minute >= 10) "$hour:$minute" else "$hour:0$minute"
        if (amPm == 0) startTime = startTime + " " + fragment.requireContext().getString(R.string.Am)
        if (amPm == 1) startTime = startTime + " " + fragment.requireContext().getString(R.string.Pm)

        // hasStartTime is set only when the picked text equals endTimeText, and nothing here
        // clears it, so later picks keep updating.
        if (fragment.endTimeText == startTime) {
            fragment.hasStartTime = true
        }

        if (fragment.hasStartTime) {
            fragment.timeSuffix = if (minute >= 10) minute.toString() else "0$minute"
            if (amPm == 0) {
                fragment.amPmLabel = fragment.requireContext().getString(R.string.Am)
                fragment.startHour = hour
            }
            if (amPm == 1) {
                fragment.amPmLabel = fragment.requireContext().getString(R.string.Pm)
                // PM stores a 24-hour value, e.g. 3 PM gives startHour 15.
                fragment.startHour = hour + 12
            }
            fragment.startMinute = minute
            fragment.endTimeText = "$hour:${fragment.timeSuffix} ${fragment.amPmLabel}"
            (fragment.binding as WheelPickerBinding).tvTimeTo.text = fragment.endTimeText
        }
    }
}
