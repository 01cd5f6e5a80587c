package dalrotix

import com.zentelin.focus.ui.main.dalrotix.DalroTixViewModel

/**
 * Rewrites the focus name of the item with this id. Nothing is posted afterwards.
 */
suspend fun updateItemFocus(viewModel: DalroTixViewModel, id: Int, name: String) {
    val focusStateUpdater = viewModel.focusPresetRepository
    focusStateUpdater.database.focusDao().updateItemFocusByIdItem(id, name)
}
