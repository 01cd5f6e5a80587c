/*
 * Deletes a package's focus rows and app row, then recomputes the current focus. If Gaming is then
 * active and none of its automations has type APP, its stored auto flags, its in-memory start
 * flags and the FOCUS_HAND preference are cleared. The focus from before the deletions is compared
 * with the final one, and the notification listener service is restarted when the focus has
 * switched, turned on or turned off. Last of all, a MessageEvent with code 1 and the package name
 * is posted on the default EventBus.
 */
package app.notification

import org.greenrobot.eventbus.EventBus

import android.content.Intent
import android.os.Build
import app.focus.contact.MessageEvent
import com.zentelin.focus.App
import com.zentelin.focus.services.NotificationListenerService

suspend fun removeAppCoroutine(packageName: String, service: NotificationListenerService) {
    // Refreshed first so that focusBefore holds the focus as it was before the deletions below.
    App.updateCurrentFocus()
    val focusBefore = App.currentFocus
    val db = service.applicationRepository.database
    // Both deletions happen before the next updateCurrentFocus, whose result is compared with
    // focusBefore.
    db.getDao().deleteFocusByPackage(packageName)
    db.getDao().deleteAppByPackage(packageName)
    App.updateCurrentFocus()
    if (App.currentFocus != null) {
        if (App.currentFocus!!.name == "Gaming") {
            // Reads every automation row for the focus by name; an empty list leaves manualOff
            // true.
            val listAuto = service.applicationRepository.database.getDao()
                .getFocusByName(App.currentFocus!!.name)
            // Stays true when the focus has no APP-triggered automation left. The focus's auto
            // flags are then switched off.
            var manualOff = true
            for (itemAuto in listAuto) {
                if (itemAuto.typeEvent == "APP") {
                    manualOff = false
                    break
                }
            }
            if (manualOff) {
                service.focusPresetRepository.database.getDao().updateFocusIosAutoFlags(false, App.currentFocus!!.name, false, false, false)
                // Only the first entry in App.focusList with this name is changed, so the
                // in-memory flags agree with the database update above.
                for (item in App.focusList) {
                    if (item.name == App.currentFocus!!.name) {
                        item.isStartCurrent = false
                        item.isStartAutoAppOpen = false
                        item.isStartAutoTime = false
                        item.isStartAutoLocation = false
                        App.getPrefs().edit().putString("FOCUS_HAND", "").apply()
                        break
                    }
                }
                // Recomputed so that the focus after Gaming's flags are cleared is what gets
                // compared below.
                App.updateCurrentFocus()
            }
        }
    }
    // Runs on every path, so the comparison below sees the final focus even when the Gaming branch
    // was skipped.
    App.updateCurrentFocus()
    // A focus with the same name before and after, or null on both sides, starts nothing. For
    // example, Work before and Gaming after restarts the service, while Gaming before and after
    // does not.
    if (App.currentFocus != null && focusBefore != null && focusBefore.name != App.currentFocus?.name) {
        val intentService = Intent(App.getContext(), NotificationListenerService::class.java)
        intentService.putExtra("CLICK_SWITCH", "CLICK_SWITCH")
        intentService.putExtra("TIME_CHANGE", "TIME_CHANGE")
        // From API 26 (O) a service started from the background must be started with
        // startForegroundService; older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.getContext().startForegroundService(intentService)
        } else {
            App.getContext().startService(intentService)
        }
    } else if (focusBefore == null && App.currentFocus != null) {
        val intentService = Intent(App.getContext(), NotificationListenerService::class.java)
        intentService.putExtra("CLICK_SWITCH", "CLICK_SWITCH")
        intentService.putExtra("TIME_CHANGE", "TIME_CHANGE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.getContext().startForegroundService(intentService)
        } else {
            App.getContext().startService(intentService)
        }
    } else if (focusBefore != null && App.currentFocus == null) {
        val intentService = Intent(App.getContext(), NotificationListenerService::class.java)
        intentService.putExtra("CLICK_SWITCH", "CLICK_SWITCH")
        intentService.putExtra("TIME_CHANGE", "TIME_CHANGE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.getContext().startForegroundService(intentService)
        } else {
            App.getContext().startService(intentService)
        }
    }
    // Posted on every path, after any restart request.
    EventBus.getDefault().post(MessageEvent(1, packageName))
}
