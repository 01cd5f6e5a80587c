/*
 * Suspend callable that fetches launchable apps from the view model's repository and posts the
 * list to viewModel.apps.
 */
package app.editfocus.listeners

import android.content.Context
import com.zentelin.focus.ui.main.apps.editfocusapp.EditFocusAppsViewModel

class LoadAllAppsCoroutine(private val viewModel:EditFocusAppsViewModel,private val context:Context) {

    suspend operator fun invoke(){
        viewModel.apps.postValue(viewModel.applicationRepository.getLaunchableApps(context))
    }
}
