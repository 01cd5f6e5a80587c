/*
 * Handles switch toggles in the search results of the custom allowed-people screen. It hides the
 * keyboard, then writes the inverse of isChecked to isStart on the filtered entry and adds it to
 * or removes it from selectedPeople. The flag is then copied to the same contact in allPeople and
 * mode 2 is set. Last, it redraws the search row and refreshes the switches and the selected
 * adapter from allPeople.
 */
package ui.main.dalrotix.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople
import app.util.ViewUtils
import app.focus.adapter.PeopleAdapter

/**
 * Handles toggles from search results, whose indices refer to filteredPeople, not allPeople.
 */
class AllowedPeopleContactListener(val fragment: FragmentCustomNewAllowedPeople): PeopleAdapter.OnPersonToggleListener {
    override fun onPersonToggled(filteredPersonIndex: Int, isChecked: Boolean) {

        fragment.run {
            requireActivity().run {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before any list changes, whichever way the switch went.
                ViewUtils.hideKeyboard(this.currentFocus?: View(this), imm, 0)

            }
        }


        // Same inverse rule as the main list: isStart becomes !isChecked.
        fragment.filteredPeople[filteredPersonIndex].isStart = !isChecked

        // Removal matches by contactId, so every selectedPeople entry with that id goes, not only
        // this object.
        if (fragment.filteredPeople[filteredPersonIndex].isStart)
            fragment.selectedPeople.add(fragment.filteredPeople[filteredPersonIndex])

        else
            fragment.selectedPeople.removeAll { it.contactId == fragment.filteredPeople[filteredPersonIndex].contactId }

        // Mirror the change onto the same contact in the full list
        for (i in 0 until fragment.allPeople.size) {
            // Matched by contactId, stopping at the first match; with no match allPeople stays
            // unchanged.
            if (fragment.filteredPeople[filteredPersonIndex].contactId == fragment.allPeople[i].contactId) {
                // Copying the flag to allPeople matters because the selected adapter is refilled
                // from allPeople below, not from filteredPeople.
                fragment.allPeople[i].isStart = !isChecked
                break
            }
        }

        fragment.itemFocusIos?.apply {
            // Mode 2 is set on every toggle, whether it turned a contact on or off.
            this.modeDalroTix = 2
        }

        // Passing the item as payload redraws only that row.
        fragment.searchAdapter?.notifyItemChanged(filteredPersonIndex, fragment.filteredPeople[filteredPersonIndex])
        // Only the second switch is turned on, matching mode 2.
        fragment.updateSwitches(false, true, false, false)
        // submitList needs the focus item, so with none the selected adapter keeps its old list.
        fragment.itemFocusIos?.let { fragment.selectedAdapter?.submitList(fragment.allPeople, it) }
    }


}
