/*
 * Handles a toggle in the filtered search list by writing the inverse of isChecked to the filtered
 * item and to the installedApps entry that has the same packageApp.
 */
package d.f.a.p.d.apps

import app.focus.adapter.SearchAppAdapter
import com.zentelin.focus.ui.main.apps.FragmentApps

class SearchCallback(val fragment: FragmentApps) : SearchAppAdapter.OnAppSwitchListener {

    override fun onSwitchChanged(position: Int, isChecked: Boolean) {
            fragment.filteredApps[position].isStart = !isChecked
            // If no installedApps entry matches, this stays -1 and is passed to toggleApp as it
            // is.
            var originalPosition = -1
            for (i in 0 until fragment.installedApps.size) {
                if (fragment.filteredApps[position].packageApp == fragment.installedApps[i].packageApp) {
                    fragment.installedApps[i].isStart = !isChecked
                    originalPosition = i
                    break // Найдено совпадение, можно выйти из цикла
                }
            }
            // toggleApp takes the index in installedApps, but the refresh below uses the filtered
            // position.
            FragmentApps.toggleApp(fragment, originalPosition)
            fragment.searchAdapter?.notifyItemChanged(position, fragment.filteredApps[position])
    }
}
