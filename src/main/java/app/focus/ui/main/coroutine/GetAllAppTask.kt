/*
 * Replaces the shared App.appList with a new mutable copy of the launchable apps found for the
 * given context.
 */
package app.focus.ui.main.coroutine

import android.content.Context
import com.zentelin.focus.App
import com.zentelin.focus.ui.main.MainViewModel

class GetAllAppTask(private val viewModel: MainViewModel, private val context: Context) {
    fun execute() {
        App.appList = viewModel.applicationRepository.getLaunchableApps(context).toMutableList()
    }
}
