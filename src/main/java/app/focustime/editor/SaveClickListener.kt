/*
 * Saves the edited schedule by rejecting equal start and end times, saving the times and seven day
 * flags when the item has a name, posting the item, starting the notification service for
 * non-Gaming items, and leaving the screen.
 */
package app.focustime.editor

import app.util2.EnableViewRunnable

import android.content.Intent
import android.os.Build
import android.view.View
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.services.NotificationListenerService
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focustime.editfocustime.FragmentEditFocusTime

class SaveClickListener (
    private val fragment: FragmentEditFocusTime
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Runs the helper's action for this view after 500 ms
        if (view.isAttachedToWindow) {
            view.postDelayed(EnableViewRunnable(view), 500)
        }

        // Only an exact match is rejected; 22:00 to 06:00 passes, since no ordering is checked.
        if (fragment.toHour == fragment.fromHour
            && fragment.fromMinute == fragment.toMinute
        ) {
            val errorMsg = fragment.requireContext().getString(R.string.time_error)
            fragment.showToast(errorMsg)
            // Returning here keeps the user on the screen with nothing saved or posted.
            return
        }

        val focusItem = fragment.focusItem
        val name = focusItem?.name

        // A null item or name skips the save but still posts and navigates.
        if (name != null) {
            // Reads repeatList indices 0 to 6 in order, so the list must hold at least seven
            // entries.
            fragment.viewModel.updateItemTimeAutomation(
                name,
                fragment.fromHour,
                fragment.fromMinute,
                fragment.toHour,
                fragment.toMinute,
                fragment.repeatList[0].isSelect,
                fragment.repeatList[1].isSelect,
                fragment.repeatList[2].isSelect,
                fragment.repeatList[3].isSelect,
                fragment.repeatList[4].isSelect,
                fragment.repeatList[5].isSelect,
                fragment.repeatList[6].isSelect,
                System.currentTimeMillis(),
                fragment.lastModifyOld,
                -1L,
                -1L,
            )
        }

        fragment.mainViewModel.focusItem.postValue(fragment.focusItem)
        if (fragment.focusItem?.name != "Gaming") {
            val context = App.getContext()
            val intent = Intent(context, NotificationListenerService::class.java)
            intent.putExtra("TIME_CHANGE", "TIME_CHANGE")
            // API 26 and above start the service with startForegroundService; older versions use
            // startService.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        (fragment.activity as MainActivity).navController.popBackStack(R.id.fragmentEditFocusTime, true)
    }
}
