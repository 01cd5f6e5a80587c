/*
 * Suspending callable that reads the colors from the view model's colorRepository and publishes
 * them to colorsLiveData.
 */
package app.ui.createemoji.observers

import com.zentelin.focus.ui.main.createemjoi.CreateEmojiViewModel

internal class LoadListColorFunction(
    private val viewModel: CreateEmojiViewModel
) {

    suspend operator fun invoke() {
        viewModel.colorsLiveData.postValue(viewModel.colorRepository.getColors())
    }
}
