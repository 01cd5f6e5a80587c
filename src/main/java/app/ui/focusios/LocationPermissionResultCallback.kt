/*
 * Handles the answer to the fine-location request for a location row. A grant opens the location
 * editor and cancels notification id 0, and a denial shows the fragment's location permission
 * dialog.
 */
package app.ui.focusios

import android.app.NotificationManager
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos

class LocationPermissionResultCallback(
    private val fragment: FragmentFocusIos
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            (fragment.activity as MainActivity).navController.navigate(
                R.id.action_focusIosFragment_to_fragmentEditLocationFocus
            )

            val manager = App.getContext().getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            // Cancelling an id that has no shown notification does nothing.
            manager.cancel(0)
        } else {
            fragment.showPermissionDialog(fragment.requireContext(), R.string.permission_location)
        }
    }
}
