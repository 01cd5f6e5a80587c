/*
 * Tells the home screen whether any automation event of type LOCATION is stored.
 */
package app.ui.home.listeners

import com.zentelin.focus.ui.main.home.HomeViewModel

internal class CheckHasLocationAction(private val viewModel: HomeViewModel) {
    fun run() {
        val locationAutomationState = viewModel.hasLocationAutomationLiveData
        val repo = viewModel.mapRepository
        // postValue lets run() be called off the main thread.
        locationAutomationState.postValue(repo.database.getDao().getByTypeEvent("LOCATION").size > 0)
    }
}
