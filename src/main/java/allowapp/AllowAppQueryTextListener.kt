package allowapp

import android.widget.SearchView
import com.zentelin.focus.ui.main.allowapp.FragmentAllowApp

/**
 * Implements both the framework and AppCompat query listeners, so either SearchView type can use
 * it.
 */
class AllowAppQueryTextListener(val fragment: FragmentAllowApp) : SearchView.OnQueryTextListener,
    androidx.appcompat.widget.SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String): Boolean {
        // Live filtering runs only while querySubmitPending is false. Submitting always filters and
        // clears the flag.
        if (!fragment.querySubmitPending) {
            FragmentAllowApp.filterApps(fragment, newText)
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        FragmentAllowApp.filterApps(fragment, query)
        fragment.querySubmitPending = false
        return true
    }
}
