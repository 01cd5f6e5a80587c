/*
 * Suspending helper that writes the given mode number to the focus row matching name through the
 * focus preset repository's DAO.
 */
package dalrotix

import com.zentelin.focus.ui.main.dalrotix.AllowedPeopleViewModel

/**
 * Stores the people mode of the focus with this name. Nothing is posted afterwards.
 */
suspend fun updateItemFocus(viewModel: AllowedPeopleViewModel, mode: Int, name: String) {
    val focusStateUpdater = viewModel.focusPresetRepository
    focusStateUpdater.database.getDao().updateAllowedModeFocusIos(mode, name)
}
