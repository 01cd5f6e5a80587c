/*
 * Receives the Boolean result of a permission request made from the new-automation screen and
 * either continues to the location screen or shows the permission dialog.
 */
package app.ui.newautomation.callbacks

import android.app.NotificationManager
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.newautomation.FragmentNewAutoMation

class NewAutomationPermissionCallback(val fragment: FragmentNewAutoMation) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            // On grant, focusItem goes to focusItemLiveData before navigating to the location
            // screen, and the notification with id 0 is cancelled afterwards.
            fragment.mainViewModel.focusItemLiveData.postValue(fragment.focusItem)
            (fragment.activity as MainActivity).navController.navigate(R.id.action_newAutomationFragment_to_locationFragment)
            (App.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(0)
        } else {
            // A denial shows the dialog with the location-permission string; nothing is posted and
            // no navigation happens.
            fragment.showPermissionDialog(fragment.requireContext(), R.string.permission_location)
        }
    }
}
