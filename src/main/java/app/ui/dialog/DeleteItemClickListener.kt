/*
 * Handles the delete dialog's confirm click: deletes the focus by name through the view model,
 * drops the first matching entry from App.focusList, pops back past focusIosFragment, starts
 * NotificationListenerService with two extras, then closes the dialog.
 */
package app.ui.dialog

import android.content.Intent
import android.os.Build
import android.view.View
import app.util2.EnableViewRunnable
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.services.NotificationListenerService
import com.zentelin.focus.ui.main.MainActivity

class DeleteItemClickListener(val dialog: DeleteItemDialogFragment) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        dialog.run {
            mainViewModel.deleteItemFocus(itemFocus.name)
            if (clickedView!=null){
                clickedView.postDelayed(EnableViewRunnable(clickedView), 500)
            }
            // Breaking right after remove stops iteration over a just-changed list, which would
            // otherwise throw ConcurrentModificationException for standard lists.
            for (item in App.focusList) {
                if (item.name == itemFocus.name) {
                    App.focusList.remove(item)
                    break
                }
            }
            (activity as MainActivity).navController.popBackStack(R.id.focusIosFragment, true)
            val intent = Intent(App.getContext(), NotificationListenerService::class.java)
            intent.putExtra("CLICK_SWITCH", "CLICK_SWITCH")
            intent.putExtra("TIME_CHANGE","TIME_CHANGE")
            // From Android O on, the service is started with startForegroundService; older
            // versions use plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                App.getContext().startForegroundService(intent)
            } else {
                App.getContext().startService(intent)
            }
            dismiss()
        }
    }
}
