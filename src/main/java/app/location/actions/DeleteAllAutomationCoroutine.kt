package app.location.actions

import com.zentelin.focus.ui.main.location.LocationViewModel

class DeleteAllAutomationCoroutine(val viewModel: LocationViewModel, val nameFocus: String) {

    fun run() {
        viewModel.run {
            timeFocusRepository.deleteAutomationByName(nameFocus)
            // Posted after the delete returns; postValue works from background threads.
            isLoadingLocation.postValue(true)
        }
    }
}
