/*
 * Walks App.focusList once. For every focus it clears the automatic flags in memory and writes the
 * same values through updateFocus. Only a focus whose name equals name gets isStartCurrent true.
 * If two focuses share that name both become current, and if none matches all of them end up off.
 */
package app.focus.ui.main.coroutine

import com.zentelin.focus.App
import com.zentelin.focus.ui.main.MainViewModel

/**
 * Makes the named focus the current one and clears every start flag on all others.
 */
internal suspend fun updatePresetHand(viewModel: MainViewModel, name: String) {
    for (index in App.focusList.indices) {
        if (App.focusList[index].name == name) {
            // The match is started by hand: in memory and in its stored row, isStartCurrent is
            // true and isStartAutoTime, isStartAutoLocation and isStartAutoAppOpen are false.
            App.focusList[index].isStartAutoAppOpen = false
            App.focusList[index].isStartAutoLocation = false
            App.focusList[index].isStartCurrent = true
            App.focusList[index].isStartAutoTime = false
            // The third argument carries the current flag, so it matches the true set in memory
            // above.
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
