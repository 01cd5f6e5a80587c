/*
 * Takes the location permission result. A denial shows the fragment's permission dialog with the
 * location text, and a grant cancels the notification with id 0.
 */
package app.ui.home.listeners

import android.app.NotificationManager
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.home.FragmentHome

internal class LocationPermissionCallback(private val fragment: FragmentHome) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        if (!isGranted) {
            fragment.showPermissionDialog(fragment.requireContext(), R.string.permission_location)
        } else {
            val manager = App.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Only a notification posted with id 0 and no tag is removed.
            manager.cancel(0)
        }
    }
}
