package app.notification

import android.content.Intent
import android.os.Build
import app.focus.contact.ContactInfo
import com.zentelin.focus.App
import com.zentelin.focus.services.NotificationListenerService

suspend fun removeAppCoroutine(packageName: String, service: NotificationListenerService) {
    App.updateCurrentFocus()
    // Snapshot taken before the deletes, so a change of active focus can be detected at the end.
    val cfDel = App.currentFocus
    val db = service.applicationRepository.database
    db.dao().deleteFocusByPackage(packageName)
    db.dao().deleteAppByPackage(packageName)
    // Refresh so the Gaming check below sees the focus as it stands after the deletes.
    App.updateCurrentFocus()
    if (App.currentFocus != null) {
        if (App.currentFocus!!.name == "Gaming") {
            val listAuto = service.applicationRepository.database.dao()
                .getFocusByName(App.currentFocus!!.name)
            // Stays true when the focus has no automations or the first one is not APP-triggered.
            // The focus's auto flags are then switched off.
            var manualOff = true
            // Only the first automation of the focus is checked
            for (itemAuto in listAuto) {
                if (itemAuto.typeEvent == "APP") {
                    manualOff = false
                }
                break
            }
            if (manualOff) {
                val currentNameF = App.currentFocus!!.name
                service.focusPresetRepository.database.dao().updateFocusIosAutoFlags(false, currentNameF, false, false, false)
                for (item in App.focusList) {
                    if (item.name == App.currentFocus!!.name) {
                        item.startCurrent = false
                        item.startAutoAppOpen = false
                        item.startAutoTime = false
                        item.startAutoLocation = false
                        // Clears the FOCUS_HAND preference together with the in-memory flags.
                        App.prefs.edit().putString("FOCUS_HAND", "").apply()
                        break
                    }
                }
                App.updateCurrentFocus()
            }
        }
    }
    App.updateCurrentFocus()
    // The service is restarted only when the active focus changed: switched to another name,
    // turned on, or turned off. Nothing is sent when both are null or the names match.
    if (App.currentFocus != null && cfDel != null && cfDel.name != App.currentFocus?.name) {
        val intentService = Intent(App.Companion.context, NotificationListenerService::class.java)
        intentService.putExtra("CLICK_SWITCH", "CLICK_SWITCH")
        intentService.putExtra("TIME_CHANGE", "TIME_CHANGE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.Companion.context.startForegroundService(intentService)
        } else {
            App.Companion.context.startService(intentService)
        }
    } else if (cfDel == null && App.currentFocus != null) {
        val intentService = Intent(App.Companion.context, NotificationListenerService::class.java)
        intentService.putExtra("CLICK_SWITCH", "CLICK_SWITCH")
        intentService.putExtra("TIME_CHANGE", "TIME_CHANGE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.Companion.context.startForegroundService(intentService)
        } else {
            App.Companion.context.startService(intentService)
        }
    } else if (cfDel != null && App.currentFocus == null) {
        val intentService = Intent(App.Companion.context, NotificationListenerService::class.java)
        intentService.putExtra("CLICK_SWITCH", "CLICK_SWITCH")
        intentService.putExtra("TIME_CHANGE", "TIME_CHANGE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.Companion.context.startForegroundService(intentService)
        } else {
            App.Companion.context.startService(intentService)
        }
    }
    // Posted even when the active focus did not change.
    l.a.a.c_2.b().f(ContactInfo(1, packageName))
}
