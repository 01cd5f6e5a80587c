/*
 * Fetches launchable apps from the repository and posts them to viewModel.apps.
 */
package allowapp

import android.content.Context
import com.zentelin.focus.ui.main.allowapp.AllowAppViewModel

suspend fun loadAllApps(viewModel: AllowAppViewModel, context: Context) {
    viewModel.apps.postValue(viewModel.applicationRepository.getLaunchableApps(context))
}
