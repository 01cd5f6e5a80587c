/*
 * Posts the repository's colours to colorList; postValue works from any thread.
 */
package app.ui.editemoji

import com.zentelin.focus.ui.main.editemoji.EditEmojiViewModel

suspend fun getListColorCoroutine(viewModel: EditEmojiViewModel) {
    viewModel.colorList.postValue(viewModel.colorRepository.getColors())
}
