/*
 * Saves one automation focus item through the view model's timeFocusRepository and posts nothing
 * afterwards, so callers get no completion signal.
 */
package app.location.actions

import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.ui.main.location.LocationViewModel

class InsertAutomationFocusCoroutine(val viewModel: LocationViewModel, val focus : ItemAutomationFocus) {

    fun run() {
        viewModel.run {
            timeFocusRepository.saveAutomationFocus(focus)
        }
    }
}
