/*
 * Search-box listener that forwards every text change and submit to fragment.filterPeople and
 * returns true, so the SearchView treats each event as handled by the listener.
 */
package dalrotix

import android.widget.SearchView
import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople

/**
 * Implements both the framework and AppCompat query listeners, so one instance fits either
 * SearchView.
 */
class AllowedPeopleQueryListener(private val fragment: FragmentAllowedPeople)
    : SearchView.OnQueryTextListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {
    /**
     * Submitting filters without storing the query; only text changes update
     * fragment.searchQuery.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        fragment.filterPeople(query)
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Stored before filtering, so searchQuery already holds the new text while filterPeople
        // runs; AllowedPeopleSearchFocusListener and AllowedPeopleStoredObserver read it later.
        fragment.searchQuery = newText
        fragment.filterPeople(newText)
        return true
    }
}
