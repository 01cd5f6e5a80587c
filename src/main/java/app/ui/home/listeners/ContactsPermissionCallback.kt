/*
 * Reacts to a Boolean permission result for FragmentHome. The fragment is needed only for the
 * dialog, while the grant branch touches just the system notification service.
 */
package app.ui.home.listeners

import android.app.NotificationManager
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.home.FragmentHome

/**
 * A denial shows the storage explanation dialog; a grant cancels notification id 1, leaving id 0
 * alone.
 */
internal class ContactsPermissionCallback(private val fragment: FragmentHome) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        if (!isGranted) {
            // requireContext throws if the fragment is detached when the result arrives.
            fragment.showPermissionDialog(fragment.requireContext(), R.string.permission_internal_storage)
        } else {
            // Goes through the application context, so unlike the denial branch this one does not
            // need the fragment to be attached.
            val manager = App.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(1)
        }
    }
}
