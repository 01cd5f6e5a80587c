/*
 * Tells the home screen whether any automation event of type APP is stored.
 */
package app.ui.home.listeners

import com.zentelin.focus.ui.main.home.HomeViewModel

internal class CheckHasAppAction(private val viewModel: HomeViewModel) {
    fun run() {
        val appAutomationState = viewModel.hasAppAutomationLiveData
        val repo = viewModel.applicationRepository
        // postValue lets run() be called off the main thread.
        appAutomationState.postValue(repo.database.getDao().getByTypeEvent("APP").size > 0)
    }
}
