/*
 * A suspend helper that inserts one focus through the preset repository's DAO, with no flag check
 * and no LiveData post.
 */
package app.focus.ui.main.coroutine

import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.ui.main.MainViewModel

/**
 * Writes one item through the DAO only; App.focusList is not updated here.
 */
internal suspend fun insertFocus(viewModel: MainViewModel, item: ItemFocusIos) {
    viewModel.focusPresetRepository.database.getDao().insertFocusIos(item)
}
