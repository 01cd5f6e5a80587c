/*
 * Deletes stored focus entries with the given name through the view model's DAO, then posts true
 * to automationsDeleted.
 */
package app.location.actions

import com.zentelin.focus.ui.main.location.LocationViewModel

class DeleteAllAutomationCoroutine(val viewModel: LocationViewModel, val nameFocus: String) {

    fun run() {
        viewModel.run {
            timeFocusRepository.database.getDao().deleteFocusByName(nameFocus)
            automationsDeleted.postValue(true)
        }
    }
}
