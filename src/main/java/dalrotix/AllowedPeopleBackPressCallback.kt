/*
 * Intercepts every back press while it is registered, since it is constructed enabled, and routes
 * it by the visibility of searchPeopleList. In search mode it clears the query, restores the
 * also-allow views and the allowed list, hides the search list and dismisses the keyboard.
 * Otherwise it posts the fragment's focus item to the main view model and pops the back stack.
 * Both branches repeat AllowedPeopleDoneClickListener step for step, so pressing back or Done
 * leaves the screen in the same state.
 */
package dalrotix

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople
import app.util.ViewUtils

/**
 * A back press mirrors the Done button. It leaves search mode when results are showing, otherwise
 * it publishes the focus item and pops.
 */
class AllowedPeopleBackPressCallback(val fragment: FragmentAllowedPeople) : OnBackPressedCallback(true)
{
    override fun handleOnBackPressed() {
        (fragment.activity as MainActivity).blockTouchFor(500)
        val binding = fragment.binding
        if (binding.searchPeopleList.visibility == View.VISIBLE) {
            // Leave search mode and show the allow list again
            binding.searchView.clearFocus()
            // The query is cleared without submitting, so no submit handler runs.
            binding.searchView.setQuery("", false)
            fragment.itemSwitchBinding?.alsoAllowInclude?.container?.visibility = View.VISIBLE
            fragment.itemSwitchBinding?.tvAllowIncomingCalls?.visibility = View.VISIBLE
            fragment.itemSwitchBinding?.tvAlsoAllow?.visibility = View.VISIBLE
            binding.allowedPeopleList.visibility = View.VISIBLE
            binding.searchPeopleList.visibility = View.GONE
            val activity = fragment.requireActivity()
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentView = activity.currentFocus
            ViewUtils.hideKeyboard(currentView ?: View(activity), inputManager, 0)
        } else {
            // postValue delivers later on the main thread, so observers of focusItem may receive
            // the item after popBackStack has already run.
            fragment.mainViewModel.focusItem.postValue(fragment.focusIos)
            (fragment.activity as MainActivity).navController.popBackStack(R.id.dalroTixFragment, true)
        }
    }
}
