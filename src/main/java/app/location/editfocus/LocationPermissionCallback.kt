/*
 * Handles the result of the location permission request on the edit-location screen. On grant, it
 * reposts the selected focus and automation to the main view model, sets up the map and cancels
 * notification id 0. On denial, it shows the location permission dialog.
 */
package app.location.editfocus

import android.app.NotificationManager
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.location.editfocusloaction.FragmentEditLocationFocus

class LocationPermissionCallback(val fragment: FragmentEditLocationFocus) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean?) {
        if (result!!) {
            fragment.mainViewModel.run {
                focusDetail.postValue(fragment.selectedItem)
                automationFocus.postValue(fragment.selectedAutomation)
            }
            fragment.setupMap()
            val manager = App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // NotificationManager.cancel does nothing if no notification with id 0 is showing.
            manager.cancel(0)
        } else {
            fragment.showPermissionDialog(fragment.requireContext(), R.string.permission_location)
        }
    }
}
