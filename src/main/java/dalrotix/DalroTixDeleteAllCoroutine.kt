package dalrotix

import com.zentelin.focus.ui.main.dalrotix.DalroTixViewModel

/**
 * Deletes entries by name, then posts true to loadingState only after the delete returns.
 */
suspend fun deleteAllItemAllowed(viewModel: DalroTixViewModel, name: String) {
    val loadingState = viewModel.loadingState
    viewModel.contactRepository.database.focusDao().deleteByName(name)
    loadingState.postValue(true)
}
