package app.focustime.picker

import android.annotation.SuppressLint
import app.ui.binding.WheelPickerBinding
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime
import sh.tyy.wheelpicker.CustomTimeToPicker

class EndTimePickListener (
    private val fragment: FragmentFocusTime
) : CustomTimeToPicker.a {

    @SuppressLint("SetTextI18n")
    override fun a(hour: Int, minute: Int, amPm: Int) {
        // Pads minutes below 10 with a zero, so hour 7, minute 3 gives "7:03".
        var endTime = if (minute >= 10) "$hour:$minute" else "$hour:0$minute"
        if (amPm == 0) endTime = endTime + " " + fragment.requireContext().getString(R.string.Am)
        if (amPm == 1) endTime = endTime + " " + fragment.requireContext().getString(R.string.Pm)

        // Updates begin once the picked text matches startTimeText; this listener never resets
        // hasEndTime.
        if (fragment.startTimeText == endTime) fragment.hasEndTime = true

        if (fragment.hasEndTime) {
            fragment.timeSuffix = if (minute >= 10) minute.toString() else "0$minute"

            if (amPm == 0) {
                fragment.amPmLabel = fragment.requireContext().getString(R.string.Am)
                fragment.endHour = hour
            }
            if (amPm == 1) {
                fragment.amPmLabel = fragment.requireContext().getString(R.string.Pm)
                // PM adds 12, e.g. 7 PM stores endHour 19; an amPm other than 0 or 1 keeps the
                // previous label.
                fragment.endHour = hour + 12
            }
            fragment.endMinute = minute
            fragment.startTimeText = "$hour:${fragment.timeSuffix} ${fragment.amPmLabel}"

            (fragment.binding as WheelPickerBinding).tvTimeFrom.text = fragment.startTimeText
        }
    }
}
