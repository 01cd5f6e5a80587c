package app.focustime.editor

import android.annotation.SuppressLint
import app.ui.binding.WheelPickerBinding
import app.util2.TimeUtils
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.focustime.editfocustime.FragmentEditFocusTime
import sh.tyy.wheelpicker.CustomTimeToPicker

class HourPickListener(private val fragment: FragmentEditFocusTime) : CustomTimeToPicker.a {

    @SuppressLint("SetTextI18n")
    override fun a(hour: Int, minute: Int, amPm: Int) {
        val fromTime = TimeUtils.formatTwelveHour(fragment.requireContext(), fragment.startMinute, fragment.endMinute)
        val selectedTime = TimeUtils.formatTimeWithMarker(fragment.requireContext(), hour, minute, amPm);

        // isAlarmOn is set only when the picked time matches the text built from startMinute and
        // endMinute; it is never cleared here.
        if(fromTime == selectedTime){
            fragment.isAlarmOn = true
        }

        if (fragment.isAlarmOn) {
            // Pads minutes below 10, so 7 becomes "07".
            fragment.subtitle = if (minute >= 10) "$minute" else "0$minute"
            if (amPm == 0) {
                fragment.label = fragment.requireContext().getString(R.string.Am)
                // 12 AM is hour 0.
                fragment.startMinute = hour % 12
            }
            if (amPm == 1) {
                fragment.label = fragment.requireContext().getString(R.string.Pm)
                // PM stores the 24-hour value in startMinute, e.g. 4 PM gives 16 and 12 PM gives
                // 12; endMinute then takes the minute.
                fragment.startMinute = hour % 12 + 12
            }

            fragment.endMinute = minute
            val binding = fragment.binding as WheelPickerBinding
            binding.tvTimeFrom.text = "${hour}:${fragment.subtitle} ${fragment.label}"
        }
    }
}
