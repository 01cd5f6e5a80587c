/*
 * Deletes every focus entry named focusName through the DAO, then posts true to automationsDeleted
 * only after the delete returns.
 */
package d.f.a.p.d.apps

import com.zentelin.focus.ui.main.apps.AppsViewModel

class DeleteAllAutomationAction(val viewModel: AppsViewModel, val focusName: String) {
    suspend fun run() {
        val state = viewModel.automationsDeleted
        viewModel.timeRepository.database.getDao().deleteFocusByName(focusName)
        state.postValue(true)
    }
}
