/*
 * Suspending callable that lists icon assets through the iconRepository using the given Context,
 * and posts the result to iconsLiveData.
 */
package app.ui.createemoji.observers

import android.content.Context
import com.zentelin.focus.ui.main.createemjoi.CreateEmojiViewModel

internal class LoadListIconFunction(
    private val viewModel: CreateEmojiViewModel,
    private val context: Context
) {

    suspend operator fun invoke() {
        viewModel.iconsLiveData.postValue(viewModel.iconRepository.listIconAssets(context))
    }
}
