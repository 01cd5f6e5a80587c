/*
 * Handles a tap on a switch in the allow-app search results. The adapter passes isStart as it was
 * before the tap, so the result's new state is the negation of isChecked. The result is then added
 * to or removed from the fragment's candidateApps. After that the selected count is refreshed,
 * deleteAllItemAllowedApp is called with the current focus name, and candidateApps is posted to
 * allowedAppList.
 */
package allowapp

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.focus.adapter.SearchAppAdapter.OnAppSwitchListener
import com.zentelin.focus.ui.main.allowapp.FragmentAllowApp
import app.util.ViewUtils

/**
 * Applies the same toggle rules to search results, hiding the keyboard first.
 */
class AllowAppSearchItemToggleListener(val fragment: FragmentAllowApp) : OnAppSwitchListener {
    override fun onSwitchChanged(position: Int, isChecked: Boolean) {
        val activity = fragment.requireActivity()
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentView = activity.currentFocus
        // If nothing has focus, a new View is passed so hideKeyboard always receives a view.
        ViewUtils.hideKeyboard(currentView ?: View(activity), inputManager, 0)
        // The position indexes searchResults, so it must come from the adapter showing search
        // results.
        fragment.searchResults[position].isStart = !isChecked
        fragment.searchAdapter?.notifyItemChanged(position, fragment.searchResults[position])
        if (fragment.searchResults[position].isStart) {
            // If currentFocusApp is null, the safe call gives null and toString turns it into the
            // text "null".
            fragment.searchResults[position].nameFocus = fragment.currentFocusApp?.name.toString()
            // Nothing checks for an existing entry, so the same package can appear here more than
            // once.
            fragment.candidateApps.add(fragment.searchResults[position])
        } else {
            // Matching is by package, and only the first equal entry is removed. Other candidates
            // keep their current nameFocus here.
            for (i in fragment.candidateApps.indices) {
                if (fragment.searchResults[position].packageApp == fragment.candidateApps[i].packageApp) {
                    fragment.candidateApps.remove(fragment.candidateApps[i])
                    break
                }
            }
        }
        fragment.updateSelectedCount()
        // This is skipped when there is no current focus, but the post below still runs.
        fragment.currentFocusApp?.name?.let { fragment.mainViewModel.deleteAllItemAllowedApp(it) }
        fragment.mainViewModel.allowedAppList.postValue(fragment.candidateApps)
    }
}
