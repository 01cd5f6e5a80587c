package dalrotix

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.focus.adapter.PeopleAdapter
import com.zentelin.focus.ui.main.dalrotix.FragmentDalroTix

/**
 * Callback for when a person is toggled
 */
class DalroTixItemToggleListener(
    private val fragment: FragmentDalroTix
) : PeopleAdapter.OnPersonToggleListener {

    /**
     * position indexes people, not contacts; the matching contact is found by contactId.
     */
    override fun onPersonToggled(
        position: Int,
        isEnabled: Boolean
    ) {
        with(fragment) {
            // Hide the keyboard
            (requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(
                    (requireActivity().currentFocus ?: View(requireActivity())).windowToken,
                    0
                )

            // isStart is stored as the inverse of the isEnabled value passed in.
            people[position].isStart = !isEnabled

            // Find the same contact in the full list and update it there too
            var realPosition = -1

            // Only the first contact with the same contactId is updated.
            for (servicePosition in 0 until contacts.size) {
                if (people[position].contactId
                    == contacts[servicePosition].contactId)
                {
                    realPosition = servicePosition
                    contacts[servicePosition].isStart = !isEnabled
                    break
                }
            }

            this.focus?.modeDalroTix = 2
            // Requires a contactId match in contacts; with none, realPosition stays -1 and this
            // index is out of range.
            FragmentDalroTix.notifyStartChanged(this, contacts[realPosition].isStart, realPosition)

            // Passing the item as payload refreshes only this row instead of the whole list.
            adapter?.notifyItemChanged(position, people[position])

            updateLayout(false, true, false, false)

            // Notify the listener of the change
            if (focus != null && changeListener != null) {
                changeListener?.onPeopleUpdated(
                    contacts,
                    focus!!
                )
            }
        }
    }
}
