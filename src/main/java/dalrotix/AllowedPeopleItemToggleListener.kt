/*
 * Adapter callback for the search list that keeps the search results and the full people list in
 * step when one person is toggled. It hides the keyboard, then flips isStart on the search item.
 * Next it finds the matching full-list entry by contactId and flips it too. Finally it forces mode
 * 2, reports the change to the fragment, refreshes that one search row, sets the second switch
 * flag and resubmits the full list to the state adapter.
 */
package dalrotix

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.focus.adapter.PeopleAdapter
import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople

/**
 * Callback for when a person is toggled
 */
class AllowedPeopleItemToggleListener(
    private val fragment: FragmentAllowedPeople
) : PeopleAdapter.OnPersonToggleListener {

    /**
     * position indexes the search results, not all people; the matching contact is found by
     * contactId.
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
            listPeopleSearch[position].isStart = !isEnabled

            // Find the same contact in the full list and update it there too
            var realPosition = -1

            // Only the first contact with the same contactId is updated.
            for (allPosition in 0 until listPeopleAll.size) {
                // Example: toggling search row 2 with contactId 7 scans listPeopleAll from index 0
                // and stops at the first entry with contactId 7. If that entry is at index 15,
                // realPosition becomes 15.
                if (listPeopleSearch[position].contactId
                    == listPeopleAll[allPosition].contactId)
                {
                    realPosition = allPosition
                    listPeopleAll[allPosition].isStart = !isEnabled
                    break
                }
            }

            // Any toggle moves the focus into mode 2, whatever mode it was in; a null focusIos
            // skips this write.
            this.focusIos?.modeDalroTix = 2
            // Requires a contactId match in listPeopleAll; with none, realPosition stays -1 and
            // this index is out of range.
            notifyStartChanged(listPeopleAll[realPosition].isStart, realPosition)

            // Passing the item as payload refreshes only this row instead of the whole list.
            adapterSearchPeople?.notifyItemChanged(position, listPeopleSearch[position])

            // Set after the mode is written and matching mode 2's second position.
            updateSwitchState(false, true, false, false)

            // Notify the listener of the change
            if (focusIos != null && adapterStatePeople != null) {
                // Resubmits the whole of listPeopleAll together with the focus item, not just the
                // changed row.
                adapterStatePeople?.submitList(
                    listPeopleAll,
                    focusIos!!
                )
            }
        }
    }
}
