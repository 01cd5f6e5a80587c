/*
 * Deletes the rows that match lastModify and nameFocus through the time repository's DAO, then
 * posts true to loadingState.
 */
package app.ui.focusios

import com.zentelin.focus.ui.main.focusios.FocusIosViewModel

class DeleteTimeAutomationAction(private val  viewModel: FocusIosViewModel, private val lastModify : Long,  private val nameFocus : String) {
    operator fun invoke()
    {
        val repository = viewModel.timeRepository
        repository.database.getDao().deleteFocusByLastModify(lastModify, nameFocus)
        // This line is reached only if the delete returns normally. If it throws, loadingState is
        // left unchanged.
        viewModel.loadingState.postValue(true)
    }
}
