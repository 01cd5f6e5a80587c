/*
 * Lists icon assets through the given context and posts them to iconList, from any thread.
 */
package app.ui.editemoji

import android.content.Context
import com.zentelin.focus.ui.main.editemoji.EditEmojiViewModel

suspend fun getListIconCoroutine(viewModel: EditEmojiViewModel, context: Context) {
    viewModel.iconList.postValue(viewModel.iconRepository.listIconAssets(context))
}
