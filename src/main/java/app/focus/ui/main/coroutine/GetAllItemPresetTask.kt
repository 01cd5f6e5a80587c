/*
 * Reads all focus iOS rows from the DAO, then publishes that same list to both App.focusList and
 * the focusList LiveData.
 */
package app.focus.ui.main.coroutine

import com.zentelin.focus.App
import com.zentelin.focus.ui.main.MainViewModel

class GetAllItemPresetTask(private val viewModel: MainViewModel) {
    fun execute() {
        val list = viewModel.focusPresetRepository.database.getDao().getFocusIos()
        App.focusList = list
        viewModel.focusList.postValue(list)
    }
}
