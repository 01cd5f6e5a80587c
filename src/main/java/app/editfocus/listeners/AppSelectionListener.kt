/*
 * Handles a toggle in the installed-app list by storing the chosen position and its package on the
 * fragment, then showing the done button.
 */
package app.editfocus.listeners

import android.view.View
import app.focus.adapter.AppSelectAdapter
import com.zentelin.focus.ui.main.apps.editfocusapp.FragmentEditFocusApps

class AppSelectionListener(private val fragmentEditFocusApps: FragmentEditFocusApps):AppSelectAdapter.AppSelectListener {
    override fun onItemToggled(pos: Int, checked: Boolean) {
        fragmentEditFocusApps.positionApp = pos
        fragmentEditFocusApps.nameApp = fragmentEditFocusApps.installedApps[pos].packageApp
        fragmentEditFocusApps.binding.tvDone.visibility = View.VISIBLE
    }
}
