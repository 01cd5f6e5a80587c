/*
 * Listens for query events from either the framework or the appcompat SearchView, since it
 * implements both listener interfaces. Text edits reset the result UI while not searching. A
 * submit stores the query and starts a connectivity check on the IO dispatcher.
 */
package app.location.editfocus

import android.view.View
import android.widget.SearchView
import androidx.lifecycle.viewModelScope
import app.focus.ui.main.coroutine.CheckInternetSearchEditTask
import app.focus.ui.main.coroutine.SearchEditErrorHandler
import com.zentelin.focus.ui.main.location.editfocusloaction.FragmentEditLocationFocus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchQueryListener(private val fragment: FragmentEditLocationFocus) :
    SearchView.OnQueryTextListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String): Boolean {
        // Empty text only shows currentText; typing again does not hide it here.
        if (newText.isEmpty()) {
            fragment.binding.currentText.visibility = View.VISIBLE
        }
        // Outside search mode, every keystroke clears the stored addresses, hides the list,
        // location, map and done panels, and sets showMap to false.
        if (!fragment.isSearch) {
            fragment.addresses.clear()
            fragment.binding.placeList.visibility = View.GONE
            fragment.binding.locationInclude.root.visibility = View.GONE
            fragment.binding.mapFrame.visibility = View.GONE
            fragment.binding.doneText.visibility = View.GONE
            fragment.showMap = false
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        fragment.searchQuery = query
        fragment.mainViewModel.run {
            val coroutine = CheckInternetSearchEditTask(this, fragment.requireContext())
            // Runs on IO; the result reaches EditLocationStateObserver through internetSearchEditState, and
            // failures go to SearchEditErrorHandler.
            viewModelScope.launch(Dispatchers.IO + SearchEditErrorHandler(this)) { coroutine.execute() }
        }
        // Returning true marks the submit as handled, so the SearchView skips its default submit
        // action.
        return true
    }
}
