/*
 * Implements both the platform and AppCompat query listener interfaces, so either SearchView can
 * use it; submit and every text change pass the raw query to fragment.filterApps.
 */
package app.ui.customnewallowapp.observers

import android.widget.SearchView
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp

/**
 * Listener genérico para SearchView que filtra os apps com base no texto.
 */
class AllowAppSearchQueryListener(
    private val fragment: FragmentCustomNewAllowApp
) : SearchView.OnQueryTextListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {

    /**
     * Returning true marks the submit handled, so the SearchView skips its default action.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        fragment.filterApps(query)
        return true
    }

    override fun onQueryTextChange(query: String): Boolean {
        fragment.filterApps(query)
        return true
    }
}
