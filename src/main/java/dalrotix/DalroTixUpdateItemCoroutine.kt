package dalrotix

import com.zentelin.focus.ui.main.dalrotix.DalroTixViewModel

/**
 * Stores the people mode of the focus with this name. Nothing is posted afterwards.
 */
suspend fun updateItemFocus(viewModel: DalroTixViewModel, mode: Int, name: String) {
    val focusStateUpdater = viewModel.focusPresetRepository
    focusStateUpdater.database.getDao().updateAllowedModeFocusIos(mode, name)
}
