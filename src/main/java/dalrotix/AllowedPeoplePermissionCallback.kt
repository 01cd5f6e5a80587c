/*
 * Result callback for a single boolean permission request made on behalf of the allowed-people
 * fragment.
 */
package dalrotix

import android.app.NotificationManager
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople

/**
 * Handles the permission result. On grant it posts the focus item and cancels notification 1. On
 * denial it shows the permission dialog.
 */
class AllowedPeoplePermissionCallback(val fragment: FragmentAllowedPeople) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            // Posts to selectedFocus, not to focusItem as the Done and back handlers do.
            fragment.mainViewModel.selectedFocus.postValue(fragment.focusIos)
            val notificationManager = App.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Cancels the notification with id 1 posted by this app; cancelling an id that is not
            // showing has no effect.
            notificationManager.cancel(1)
        } else {
            // requireContext throws if the fragment is detached when the result arrives.
            fragment.showPermissionDialog(fragment.requireContext(), R.string.permission_internal_storage)
        }
    }
}
