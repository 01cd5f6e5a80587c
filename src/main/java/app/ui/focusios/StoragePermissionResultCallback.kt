/*
 * Handles the answer to a storage permission request on the focus preset screen by either opening
 * dalroTixFragment or explaining the denial.
 */
package app.ui.focusios

import android.app.NotificationManager
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos

class StoragePermissionResultCallback(
    private val fragment: FragmentFocusIos
) : ActivityResultCallback<Boolean> {

    /**
     * If granted, opens dalroTixFragment and dismisses notification id 1. If denied, shows the
     * internal-storage denial message instead.
     */
    override fun onActivityResult(granted: Boolean) {
        // This navigates by destination id rather than through an action from focusIosFragment, as
        // the other listeners do, so no action-defined options apply.
        if (granted) {
            (fragment.activity as MainActivity).navController.navigate(R.id.dalroTixFragment)

            val manager = App.getContext().getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            // This clears notification id 1, while the location callback clears id 0.
            manager.cancel(1)
        } else {
            fragment.showPermissionDialog(fragment.requireContext(), R.string.permission_internal_storage)
        }
    }
}
