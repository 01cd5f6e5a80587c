/*
 * Suspend callable that holds the arguments of one app-automation update. Invoking it passes the
 * name, package, app name, timestamp and old app to the DAO's updateStartFocusByAppOpenEvent.
 */
package app.editfocus.listeners

import com.zentelin.focus.ui.main.apps.editfocusapp.EditFocusAppsViewModel

class UpdateAppAutomationCoroutine(private val viewModel: EditFocusAppsViewModel,
                                   private val name:String,
                                   private val packageName:String,
                                   private val nameApp:String,
                                   private val timestamp: Long,
                                   private val oldApp:String
) {
    suspend operator fun invoke(){
        viewModel.applicationRepository.database.getDao().updateStartFocusByAppOpenEvent(name,packageName,nameApp,timestamp, oldApp)
    }
}
