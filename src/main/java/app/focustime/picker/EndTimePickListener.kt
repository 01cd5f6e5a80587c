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

        // Updates begin once the picked text matches the From label (stringTimeForm); this listener
        // never resets primaryColor.
        if (fragment.stringTimeForm == endTime) fragment.primaryColor = true

        if (fragment.primaryColor) {
            fragment.isAmTime = if (minute >= 10) minute.toString() else "0$minute"

            if (amPm == 0) {
                fragment.isAMTo = fragment.requireContext().getString(R.string.Am)
                // 12 AM is hour 0.
                fragment.hour = hour % 12
            }
            if (amPm == 1) {
                fragment.isAMTo = fragment.requireContext().getString(R.string.Pm)
                // PM adds 12 to the 12-hour value, e.g. 7 PM stores hour 19 and 12 PM stores 12;
                // an amPm other than 0 or 1 keeps the previous label.
                fragment.hour = hour % 12 + 12
            }
            fragment.minutes = minute
            fragment.stringTimeForm = "$hour:${fragment.isAmTime} ${fragment.isAMTo}"

            (fragment.binding as WheelPickerBinding).tvTimeFrom.text = fragment.stringTimeForm
        }
    }
}
