package app.focus.ui.main.coroutine

import com.zentelin.focus.App
import com.zentelin.focus.ui.main.MainViewModel

/**
 * Makes the named focus the current one and clears every start flag on all others.
 */
internal suspend fun updatePresetHand(viewModel: MainViewModel, name: String) {
    for (index in App.focusList.indices) {
        if (App.focusList[index].name == name) {
            // For the match, only startCurrent changes in memory, while its stored row also gets
            // startAutoTime and startAutoAppOpen false.
            App.focusList[index].startCurrent = true
            viewModel.focusPresetRepository.updateFocus(
                false,
                App.focusList[index].name,
                startCurrent = true,
                startAutoTime = false,
                startAutoAppOpen = false
            )
        } else {
            App.focusList[index].startAutoAppOpen = false
            App.focusList[index].startAutoLocation = false
            App.focusList[index].startCurrent = false
            App.focusList[index].startAutoTime = false
            viewModel.focusPresetRepository.updateFocus(
                false,
                App.focusList[index].name,
                startCurrent = false,
                startAutoTime = false,
                startAutoAppOpen = false
            )
        }
    }
}
