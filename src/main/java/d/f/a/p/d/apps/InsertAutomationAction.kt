/*
 * Saves one ItemAutomationFocus via timeRepository; unlike the delete action, it posts no
 * completion flag afterwards.
 */
package d.f.a.p.d.apps

import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.ui.main.apps.AppsViewModel

class InsertAutomationAction(val viewModel: AppsViewModel, val item: ItemAutomationFocus) {
    suspend fun run() {
        viewModel.timeRepository.saveAutomationFocus(item)
    }
}
