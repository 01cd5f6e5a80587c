/*
 * Receives the outcome of a permission request made from the create-emoji fragment. When the
 * permission is granted, it navigates to customNewDalroTixFragment and cancels notification id 1.
 * When it is denied, the fragment shows its permission dialog with the internal-storage message.
 */
package app.ui.createemoji.observers

import android.app.NotificationManager
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.createemjoi.FragmentCreateEmoji

internal class PermissionResultCallback(
    private val emojiFragment: FragmentCreateEmoji
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            (emojiFragment.activity as MainActivity).navController.navigate(
                R.id.customNewDalroTixFragment
            )
            val notificationManager: NotificationManager =
                App.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // cancel(1) removes only a notification posted with id 1 and no tag, and does nothing
            // if no such notification is showing.
            notificationManager.cancel(1)
        } else {
            val context = emojiFragment.requireContext()
            // A denial does not navigate, so the user stays on the create-emoji screen.
            emojiFragment.showPermissionDialog(
                context,
                R.string.permission_internal_storage
            )
        }
    }
}
