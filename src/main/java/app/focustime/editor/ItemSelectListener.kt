/*
 * Reacts to day taps from the adapter by updating the fragment's repeat list, that row and the
 * repeat label.
 */
package app.focustime.editor

import app.focus.adapter.DayAdapter
import com.zentelin.focus.ui.main.focustime.editfocustime.FragmentEditFocusTime

class ItemSelectListener (
    private val fragment: FragmentEditFocusTime
) : DayAdapter.DaySelectListener {

    override fun onDaySelected(position: Int, selected: Boolean) {
        // Stores the inverse, so selected=true clears the day.
        fragment.repeatList[position].isSelect = !selected
        fragment.repeatAdapter?.notifyItemChanged(position, fragment.repeatList[position])
        fragment.updateRepeatLabel()
    }
}
