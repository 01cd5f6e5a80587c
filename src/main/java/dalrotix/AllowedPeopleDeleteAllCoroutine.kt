/*
 * Suspending helper that removes every allowed-person row stored under the given focus name
 * through the contact repository's DAO, then signals completion.
 */
package dalrotix

import com.zentelin.focus.ui.main.dalrotix.AllowedPeopleViewModel

/**
 * Deletes the focus's allowed people, then posts true to peopleDeleted only after the delete
 * returns.
 */
suspend fun deleteAllItemAllowed(viewModel: AllowedPeopleViewModel, name: String) {
    val peopleDeleted = viewModel.peopleDeleted
    viewModel.contactRepository.database.getDao().deleteAllowedPeopleByFocus(name)
    peopleDeleted.postValue(true)
}
