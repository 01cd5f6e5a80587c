package app.focus.ui.main.coroutine

import com.zentelin.focus.App
import com.zentelin.focus.ui.main.MainViewModel

/**
 * Makes the named focus the current one and clears every start flag on all others.
 */
internal suspend fun updatePresetHand(viewModel: MainViewModel, name: String) {
    for (index in App.focusList.indices) {
        if (App.focusList[index].name == name) {
            // For the match, only isStartCurrent changes in memory, while its stored row also gets
            // isStartAutoTime, isStartAutoLocation and isStartAutoAppOpen false.
            App.focusList[index].isStartCurrent = true
            viewModel.focusPresetRepository.updateFocus(
                false,
                App.focusList[index].name,
                true,
                false,
                false
            )
        } else {
            App.focusList[index].isStartAutoAppOpen = false
            App.focusList[index].isStartAutoLocation = false
            App.focusList[index].isStartCurrent = false
            App.focusList[index].isStartAutoTime = false
            viewModel.focusPresetRepository.updateFocus(
                false,
                App.focusList[index].name,
                false,
                false,
                false
            )
        }
    }
}
