/*
 * Resets the start flags of every focus, both through the DAO and in App.focusList, then starts
 * NotificationListenerService with two marker extras. When FOCUS_HAND holds a name, only the focus
 * with that name can keep isStartCurrent. It keeps it only if no focus other than the one passed
 * as name has an automatic start flag set. Without FOCUS_HAND, every focus ends with all four
 * flags false.
 */
package app.focus.ui.main.coroutine

import android.content.Intent
import android.os.Build
import com.zentelin.focus.App
import com.zentelin.focus.services.NotificationListenerService
import com.zentelin.focus.ui.main.MainViewModel

/**
 * Clears the automatic start flags on every focus, in both the database and App.focusList, then
 * restarts the listener service.
 */
internal suspend fun turnOffSwitchWhenGameOrWork(viewModel: MainViewModel, name: String) {
    // A non-empty FOCUS_HAND means a focus was switched on by hand.
    if (App.getPrefs().getString("FOCUS_HAND", "").toString().isNotEmpty()) {
        // Excludes the focus passed as name, not the one stored in FOCUS_HAND.
        val otherAutoStart = App.focusList.any {
            // This check has to run before the loop, because the loop clears these flags. Example:
            // name is Work, FOCUS_HAND is Sleep and Gaming has isStartAutoTime set, so
            // otherAutoStart is true and Sleep is turned off too.
            it.name != name && (it.isStartAutoAppOpen || it.isStartAutoLocation || it.isStartAutoTime)
        }
        // The hand-picked focus stays on only if no other focus was started automatically
        val keepHandFocusOn = !otherAutoStart
        // Each row and its in-memory item are updated together, so both stay in step.
        for (item in App.focusList) {
            // FOCUS_HAND is read again for each item and must equal item.name exactly to match.
            if (App.getPrefs().getString("FOCUS_HAND", "").toString() == item.name) {
                viewModel.focusPresetRepository.database.getDao()
                    .updateFocusIosAutoFlags(false, item.name, keepHandFocusOn, false, false)
                item.isStartCurrent = keepHandFocusOn
                item.isStartAutoLocation = false
                item.isStartAutoTime = false
                item.isStartAutoAppOpen = false
            } else {
                viewModel.focusPresetRepository.database.getDao().updateFocusIosAutoFlags(false, item.name, false, false, false)
                item.isStartAutoLocation = false
                item.isStartAutoTime = false
                item.isStartCurrent = false
                item.isStartAutoAppOpen = false
            }
        }
    } else {
        for (item in App.focusList) {
            viewModel.focusPresetRepository.database.getDao().updateFocusIosAutoFlags(false, item.name, false, false, false)
            item.isStartAutoLocation = false
            item.isStartAutoTime = false
            item.isStartCurrent = false
            item.isStartAutoAppOpen = false
        }
    }
    // These extras tell the service that the switch was clicked and that times changed.
    val service = Intent(App.getContext(), NotificationListenerService::class.java)
    service.putExtra("CLICK_SWITCH", "CLICK_SWITCH")
    service.putExtra("TIME_CHANGE", "TIME_CHANGE")
    // On API 26 and higher, startForegroundService is required to start a service from the
    // background.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        App.getContext().startForegroundService(service)
    } else {
        App.getContext().startService(service)
    }
}
