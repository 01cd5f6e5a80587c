/*
 * Stores automation entries, checks connectivity with a ping, and rewrites the auto flags of each
 * focus from the in-memory App.focusList.
 */
package app.focus.helper

import com.zentelin.focus.App
import com.zentelin.focus.data.local.db.Database
import com.zentelin.focus.data.model.ItemAutomationFocus

class FocusSessionManager(var database: Database) {
  fun saveAutomationFocus(itemAutomation: ItemAutomationFocus): Boolean {
      database.getDao().insertFocus(itemAutomation)
    return true
  }

  fun isNetworkAvailable(): Boolean {
    val runtime = Runtime.getRuntime()
    // Blocks until ping exits; exit code 0 only when the single probe is answered. The host is
    // google.com unless the system property focus.ping.host names another (tests use 127.0.0.1).
    val ipProcess = runtime.exec("ping -c 1 " + System.getProperty("focus.ping.host", "google.com"))
    val exitValue = ipProcess.waitFor()
    ipProcess.destroy()
    return exitValue == 0
  }

  fun restoreFocusStates() {
    // With a non-empty FOCUS_HAND preference, the focus whose name matches it is stored as current
    // and every other focus keeps its own flags. An empty value rewrites every focus with its
    // flags unchanged.
    if (App.getPrefs().getString("FOCUS_HAND", "").toString().isNotEmpty()) {
      for (ios in App.focusList) {
        if (App.getPrefs().getString("FOCUS_HAND", "").toString() == ios.name) {
          database.getDao().updateFocusIosAutoFlags(
              false,
              ios.name, true, ios.isStartAutoLocation, ios.isStartAutoAppOpen
          )
          ios.isStartCurrent = true
        } else {
          database.getDao().updateFocusIosAutoFlags(
              false,
              ios.name, ios.isStartCurrent, ios.isStartAutoLocation, ios.isStartAutoAppOpen
          )
        }
        // In both branches active time is written as false to the database and isStartAutoTime is
        // cleared on the object, so no timed start survives this call.
        ios.isStartAutoTime = false
      }
    } else {
      for (ios in App.focusList) {
        database.getDao().updateFocusIosAutoFlags(
            false,
            ios.name, ios.isStartCurrent, ios.isStartAutoLocation, ios.isStartAutoAppOpen
        )
        ios.isStartAutoTime = false
      }
    }
  }

}
