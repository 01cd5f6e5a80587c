/*
 * Responds to a switch toggle in the allowed-app list by flipping the item's isStart and
 * refreshing its row. It then adds the item to candidateApps or removes it, and republishes the
 * candidates for the current focus app.
 */
package allowapp

import app.focus.adapter.AppSwitchAdapter.AppSwitchListener
import com.zentelin.focus.ui.main.allowapp.FragmentAllowApp

class AllowAppItemToggleListener(val fragment: FragmentAllowApp) : AppSwitchListener {
    override fun onItemToggled(position: Int, isChecked: Boolean) {
        // isStart is the inverse of isChecked, so a switch turned off makes the app a candidate.
        fragment.allowedApps[position].isStart = !isChecked
        fragment.appAdapter?.notifyItemChanged(position, fragment.allowedApps[position])
        if (fragment.allowedApps[position].isStart) {
            fragment.allowedApps[position].nameFocus = fragment.currentFocusApp?.name.toString()
            fragment.candidateApps.add(fragment.allowedApps[position])
        } else {
            for (i in fragment.candidateApps.indices) {
                // Matching is by package and stops at the first hit, so only one entry with that
                // package is removed.
                if (fragment.allowedApps[position].packageApp == fragment.candidateApps[i].packageApp) {
                    fragment.candidateApps.remove(fragment.candidateApps[i])
                    break
                }
            }
        }
        for (app in fragment.candidateApps) {
            app.nameFocus = fragment.currentFocusApp?.name.toString()
        }
        fragment.updateSelectedCount()
        // Stored allowed apps for this focus name are deleted before the candidates are posted;
        // this is skipped when the focus app or its name is null.
        fragment.currentFocusApp?.name?.let { fragment.mainViewModel.deleteAllItemAllowedApp(it) }
        fragment.mainViewModel.allowedAppList.postValue(fragment.candidateApps)
    }
}
