/*
 * Handles back presses on the custom allowed-people screen. It first calls blockTouchFor(1000) on
 * MainActivity, and then the search list's visibility picks the outcome. In search mode it clears
 * the query, shows the header and main list, hides the search list and hides the keyboard.
 * Otherwise it posts the focus item to selectedFocus and pops the back stack, with
 * customNewDalroTixFragment itself removed because inclusive is true.
 */
package ui.main.dalrotix.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople
import app.util.ViewUtils

/**
 * Enabled from construction (true), so it takes every back press while registered.
 */
class AllowedPeopleBackCallback(val fragment: FragmentCustomNewAllowedPeople) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {

        (fragment.activity as MainActivity).blockTouchFor(1000)
        // The binding is read once here and used for both the check and the view updates below.
        val binding = fragment.binding
        // While search results show, back only leaves search mode; a later back press, with search
        // hidden, leaves the screen.
        if (binding.searchPeopleList.visibility == View.VISIBLE) {
            // The query is cleared first: its change to empty shows the search list again, so the
            // lists are restored after it.
            binding.searchView.clearFocus()
            binding.searchView.setQuery("", false)

            // With no bound header row the header views stay as they are, and only the two lists
            // are switched.
            fragment.headerBinding?.apply {
                alsoAllowInclude?.container?.visibility = View.VISIBLE
                tvAllowIncomingCalls?.visibility = View.VISIBLE
                tvAlsoAllow?.visibility = View.VISIBLE
            }
            // The main list is shown before the search list is hidden, the same order the close
            // listener uses.
            binding.allowedPeopleList.visibility = View.VISIBLE
            binding.searchPeopleList.visibility = View.GONE

            // The nested run blocks only scope the calls; requireActivity throws if the fragment
            // has lost its activity.
            fragment.run {
                requireActivity().run {
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // With nothing focused, a new View is passed so hideSoftInput still gets a
                    // view.
                    ViewUtils.hideKeyboard(this.currentFocus ?: View(this), imm, 0)
                }
            }
        }
        else {
            // The focus item is posted before the inclusive pop, so the previous screen receives
            // it.
            fragment.mainViewModel.selectedFocus.postValue(fragment.itemFocusIos)
            (fragment.activity as MainActivity).navController.popBackStack(R.id.customNewDalroTixFragment, true)
        }

    }
}
