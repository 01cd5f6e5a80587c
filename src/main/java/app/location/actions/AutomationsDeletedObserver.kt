/*
 * Observer of the location view model's automationsDeleted flag. On true, it stores every
 * automation in automationItems under the selected focus name, each in its own IO coroutine. It
 * then publishes the selected focus to mainViewModel, moves to the focus screen, starts the
 * notification service and posts false. A false value does nothing.
 */
package app.location.actions

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.location.FragmentLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AutomationsDeletedObserver(private val fragment: FragmentLocation) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            // Each automation gets the current focus name and its own insert coroutine. The !!
            // throws if selectedItem is null.
            fragment.automationItems.forEach { item ->
                item.nameFocus = fragment.selectedItem?.name!!
                // The inserts are launched and not awaited, so navigation and the service start
                // below go ahead while inserts may still run; a failed insert goes to
                // InsertAutomationErrorHandler rather than crashing.
                fragment.viewModel.viewModelScope.launch(Dispatchers.IO + InsertAutomationErrorHandler(CoroutineExceptionHandler, fragment.viewModel)) {
                    InsertAutomationFocusCoroutine(fragment.viewModel, item).run()
                }
            }
            // postValue hands the value to the main thread later, not at once.
            fragment.mainViewModel.focusItem.postValue(fragment.selectedItem)
            (fragment.activity as MainActivity).navController.navigate(R.id.action_locationFragment_to_focusIosFragment)
            (fragment.activity as MainActivity).startNotificationService()
            // Reset so that a re-delivered true does not insert and navigate again.
            fragment.viewModel.automationsDeleted.postValue(false)
        }
    }
}
