package dalrotix

import com.zentelin.focus.ui.main.dalrotix.DalroTixViewModel

/**
 * Deletes the focus's allowed people, then posts true to loadingState only after the delete
 * returns.
 */
suspend fun deleteAllItemAllowed(viewModel: DalroTixViewModel, name: String) {
    val loadingState = viewModel.loadingState
    viewModel.contactRepository.database.getDao().deleteAllowedPeopleByFocus(name)
    loadingState.postValue(true)
}
