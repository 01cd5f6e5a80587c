/*
 * Handles query events from both the framework and AppCompat SearchView on the location screen. A
 * text edit resets the result UI to its empty state unless fragment.isSearch is set. A submit
 * stores the query on the fragment, then starts CheckInternetSearchTask on the IO dispatcher in
 * the main view model's scope, with SearchErrorHandler attached.
 */
package app.location.actions

import android.view.View
import android.widget.SearchView
import androidx.lifecycle.viewModelScope
import app.focus.ui.main.coroutine.CheckInternetSearchTask
import app.focus.ui.main.coroutine.SearchErrorHandler
import com.zentelin.focus.ui.main.location.FragmentLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchQueryListener(val fragment: FragmentLocation) : SearchView.OnQueryTextListener,
    androidx.appcompat.widget.SearchView.OnQueryTextListener {


    override fun onQueryTextChange(newText: String): Boolean {
        // Clearing the box brings back currentText, whether or not a search is running.
        if (newText.isEmpty()) {
            fragment.binding.currentText.visibility = View.VISIBLE
        }
        if (!fragment.isSearch) {
            // Dropping the old addresses together with hiding the list, map and done controls
            // means stale results cannot be confirmed after the text changes.
            fragment.addresses.clear()
            fragment.binding.placeList.visibility = View.GONE
            fragment.binding.locationInclude.root.visibility = View.GONE
            fragment.binding.doneText.visibility = View.GONE
            fragment.binding.mapFrame.visibility = View.GONE
            fragment.binding.locationInclude.imCheck.visibility = View.GONE
            fragment.showMap = false
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Skipped when the fragment is detached, since requireContext below would throw.
        if (fragment.isAdded) {
            fragment.searchQuery = query
            fragment.mainViewModel.run {
                // The task gets only the view model and context; the query travels through
                // fragment.searchQuery, set just above.
                val coroutine = CheckInternetSearchTask(this, fragment.requireContext())
                viewModelScope.launch(
                    Dispatchers.IO +
                            SearchErrorHandler(fragment.mainViewModel)
                ) { coroutine.execute() }
            }
        }
        // Returning true tells SearchView the submit was handled, so it skips its default action.
        return true
    }
}
