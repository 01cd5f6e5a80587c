package app.focustime.picker

import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.ui.main.focustime.FocusTimeViewModel

class InsertAutomationFocusTimeAction(private val viewModel: FocusTimeViewModel, private val  automation : ItemAutomationFocus) {
     operator fun invoke() {
         val automationSaved = viewModel.automationSaved
        val repository = viewModel.timeRepository
        repository.saveAutomationFocus(automation)
        // Reached only if saveAutomationFocus returns normally; if it throws, automationSaved is left
        // unchanged.
        automationSaved.postValue(true)
    }
}
