/*
 * Click handler for the Done button. It first schedules EnableViewRunnable for the tapped view,
 * then branches on the search list's visibility exactly as AllowedPeopleBackPressCallback does.
 * The search branch restores the also-allow views and the allowed list and hides the keyboard. The
 * other branch hands the focus item to the main view model and removes the screen from the back
 * stack.
 */
package dalrotix

import app.util2.EnableViewRunnable

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople
import app.util.ViewUtils

/**
 * The Done button has two modes. While search results are visible it exits search. Otherwise it
 * publishes the focus item and closes the screen.
 */
class AllowedPeopleDoneClickListener(val fragment: FragmentAllowedPeople) : View.OnClickListener {
    override fun onClick(v: View?) {
        // v!! makes a null view throw before anything else runs; the runnable is scheduled 500 ms
        // ahead only for an attached view.
        if (v!!.isAttachedToWindow) {
            v.postDelayed(EnableViewRunnable(v), 500)
        }
        val binding = fragment.binding
        if (binding.searchPeopleList.visibility == View.VISIBLE) {
            // Leave search mode and show the allow list again
            binding.searchView.clearFocus()
            // The query is cleared without submitting, so onQueryTextSubmit does not fire.
            binding.searchView.setQuery("", false)
            fragment.itemSwitchBinding?.alsoAllowInclude?.container?.visibility = View.VISIBLE
            fragment.itemSwitchBinding?.tvAllowIncomingCalls?.visibility = View.VISIBLE
            fragment.itemSwitchBinding?.tvAlsoAllow?.visibility = View.VISIBLE
            binding.allowedPeopleList.visibility = View.VISIBLE
            binding.searchPeopleList.visibility = View.GONE
            val activity = fragment.requireActivity()
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentView = activity.currentFocus
            // If nothing has focus, a new View is passed so hideKeyboard still receives one.
            ViewUtils.hideKeyboard(currentView ?: View(activity), inputManager, 0)
        } else {
            // postValue delivers on the main thread later. popBackStack with inclusive true
            // removes dalroTixFragment as well as every destination above it.
            fragment.mainViewModel.focusItem.postValue(fragment.focusIos)
            (fragment.activity as MainActivity).navController.popBackStack(R.id.dalroTixFragment, true)
        }
    }
}
