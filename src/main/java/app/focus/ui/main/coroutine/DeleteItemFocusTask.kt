/*
 * Removes a focus by name through four DAO deletes run in this order: its focus iOS rows, focus
 * rows, app entries, then allowed-people entries.
 */
package app.focus.ui.main.coroutine

import com.zentelin.focus.ui.main.MainViewModel

class DeleteItemFocusTask(private val viewModel: MainViewModel, private val name:String) {
    fun execute() {
        viewModel.focusPresetRepository.database.getDao().deleteFocusIosByName(name)
        viewModel.focusPresetRepository.database.getDao().deleteFocusByName(name)
        viewModel.focusPresetRepository.database.getDao().deleteAppByFocus(name)
        viewModel.focusPresetRepository.database.getDao().deleteAllowedPeopleByFocus(name)
    }
}
