/*
 * Handles saving the selected app for a focus item. If the selected package is already in
 * automationFocusList, it shows a toast and stays on the screen. Otherwise it asks the view model
 * to replace nameAppOld with the selected app under the focus item's name, posts the focus item,
 * and closes the screen. positionApp must be a valid index into installedApps.
 */
package app.editfocus.listeners

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.apps.editfocusapp.FragmentEditFocusApps

class SaveAppClickListener(val fragmentEditFocusApps: FragmentEditFocusApps):View.OnClickListener {

    override fun onClick(v: View) {
        if(v.isAttachedToWindow)
            v.postDelayed(EnableViewRunnable(v),500)

        (fragmentEditFocusApps.activity as MainActivity).blockTouchFor(500)

        var isBlocked = false

        // Linear scan that stops at the first automation entry whose package matches the selected
        // app.
        for (autoFocusItem in fragmentEditFocusApps.automationFocusList ){
            if(autoFocusItem.packageName == fragmentEditFocusApps.installedApps[fragmentEditFocusApps.positionApp].packageApp) {
                isBlocked = true
                break
            }
        }


        if(isBlocked){
            fragmentEditFocusApps.showToast(fragmentEditFocusApps.requireContext().getString(R.string.app_already_available))
        }
        else{
            // With no focusItem or no name, the update is skipped, but the screen still closes.
            fragmentEditFocusApps.focusItem?.name?.let {

                    fragmentEditFocusApps.viewModel.updateItemAppAutomation(it,
                        fragmentEditFocusApps.installedApps[fragmentEditFocusApps.positionApp].packageApp,
                        fragmentEditFocusApps.installedApps[fragmentEditFocusApps.positionApp].name,
                        System.currentTimeMillis(),
                        fragmentEditFocusApps.nameAppOld)

            }
            fragmentEditFocusApps.mainViewModel.focusItem.postValue(fragmentEditFocusApps.focusItem)
            (fragmentEditFocusApps.activity as MainActivity).navController.popBackStack(R.id.fragmentEditFocusApps, true)
        }




    }

}
