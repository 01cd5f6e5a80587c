/*
 * Filters the installed-app list as the search text changes and switches which list is visible. A
 * non-empty query builds searchApps from apps whose names contain the query, ignoring case. It
 * hands that list to the search adapter and marks the row matching the current positionApp
 * selection. An empty query restores the full list, or shows the no-data view when no apps are
 * installed.
 */
package app.editfocus.listeners

import android.view.View
import android.widget.SearchView
import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.ui.main.apps.editfocusapp.FragmentEditFocusApps

class SearchQueryListener(val fragmentEditFocusApps: FragmentEditFocusApps): SearchView.OnQueryTextListener,
    androidx.appcompat.widget.SearchView.OnQueryTextListener {

    override fun onQueryTextChange(query: String): Boolean {
        with(fragmentEditFocusApps.binding) {
            if (query.isNotEmpty()) {
                val list: ArrayList<ItemApp> = ArrayList()
                for (item in fragmentEditFocusApps.installedApps) {
                    // Both sides are lowercased, so the query "note" matches an app named "My
                    // Notes".
                    if (item.name.lowercase()
                            .contains(query.lowercase())
                    ) {
                        list.add(item)
                    }
                }
                fragmentEditFocusApps.searchApps = list
                fragmentEditFocusApps.appSearchAdapter?.setItems(fragmentEditFocusApps.searchApps)
                if (fragmentEditFocusApps.searchApps.size > 0) {
                    // If the selected app is filtered out, positionAppSearch keeps its old value.
                    for (i in 0 until fragmentEditFocusApps.searchApps.size) {
                        if (fragmentEditFocusApps.installedApps[fragmentEditFocusApps.positionApp].packageApp == fragmentEditFocusApps.searchApps[i].packageApp) {
                            fragmentEditFocusApps.positionAppSearch = i
                            fragmentEditFocusApps.appSearchAdapter?.setSelected(i)
                            break
                        }
                    }
                }
                rvAppSearch.visibility = View.VISIBLE
                rvApp.visibility = View.GONE
            } else {
                if (fragmentEditFocusApps.installedApps.size > 0) {
                    fragmentEditFocusApps.appAdapter?.setItems(fragmentEditFocusApps.installedApps)
                    rvAppSearch.visibility = View.GONE
                    rvApp.visibility = View.VISIBLE
                    tvNoData.visibility = View.GONE
                } else {
                    rvAppSearch.visibility = View.GONE
                    rvApp.visibility = View.GONE
                    tvNoData.visibility = View.VISIBLE
                }
            }
        }
        // Returning true marks the text change as handled.
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves submit handling to the SearchView's default action.
        return false
    }
}
