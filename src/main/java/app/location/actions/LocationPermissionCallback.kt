/*
 * Handles the location-permission result. On grant it posts the selected focus item, sets up the
 * map and cancels notification id 0. On denial it shows the permission dialog.
 */
package app.location.actions

import android.app.NotificationManager
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.location.FragmentLocation

class LocationPermissionCallback(private val fragment: FragmentLocation) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            // postValue is used rather than setValue, so this works from any thread.
            fragment.mainViewModel.focusItemLiveData.postValue(fragment.selectedItem)
            fragment.setupMap()
            val notificationManager = App.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(0)
        } else {
            fragment.showPermissionDialog(fragment.requireContext(), R.string.permission_location)
        }
    }
}
