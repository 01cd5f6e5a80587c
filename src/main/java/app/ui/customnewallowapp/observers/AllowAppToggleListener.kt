/*
 * Applies a toggle from the full app list: isStart becomes the inverse of isChecked, the row is
 * redrawn, allowedPackages follows isStart, then the count and view model are refreshed.
 */
package app.ui.customnewallowapp.observers

import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp
import app.focus.adapter.AppSwitchAdapter

class AllowAppToggleListener(private val fragment: FragmentCustomNewAllowApp) : AppSwitchAdapter.AppSwitchListener {
    override fun onItemToggled(position: Int, isChecked: Boolean) {
        // Example: isChecked true gives isStart false, so the package is removed below.
        fragment.allApps[position].isStart = !isChecked
        fragment.appAdapter?.notifyItemChanged(position, fragment.allApps[position])
        
        if (fragment.allApps[position].isStart) {
            fragment.allowedPackages.add(fragment.allApps[position].packageApp)
        } else {
            fragment.allowedPackages.remove(fragment.allApps[position].packageApp)
        }
        
        fragment.updateAllowCount()
        fragment.mainViewModel.focusNames.postValue(fragment.allowedPackages)
    }
}
