/*
 * Fetches launchable apps from applicationRepository with the given context and posts that list to
 * apps.
 */
package d.f.a.p.d.apps

import android.content.Context
import com.zentelin.focus.ui.main.apps.AppsViewModel

class GetAllAppsAction(val viewModel: AppsViewModel, val context: Context) {
    suspend fun run() {
        viewModel.apps.postValue(viewModel.applicationRepository.getLaunchableApps(context))
    }
}
