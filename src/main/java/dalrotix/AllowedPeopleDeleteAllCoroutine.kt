package dalrotix

import com.zentelin.focus.ui.main.dalrotix.AllowedPeopleViewModel

/**
 * Deletes the focus's allowed people, then posts true to loadingState only after the delete
 * returns.
 */
suspend fun deleteAllItemAllowed(viewModel: AllowedPeopleViewModel, name: String) {
    val loadingState = viewModel.loadingState
    viewModel.contactRepository.database.getDao().deleteAllowedPeopleByFocus(name)
    loadingState.postValue(true)
}
