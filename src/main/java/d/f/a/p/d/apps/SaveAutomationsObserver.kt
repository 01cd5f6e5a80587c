/*
 * Observes a Boolean and, on true, stores every automation listed in the fragment under the
 * current focus name, then hands the focus back to the main view model and navigates to the focus
 * screen.
 */
package d.f.a.p.d.apps

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.apps.FragmentApps
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveAutomationsObserver(val fragment: FragmentApps) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        // Only true saves and navigates; false does nothing.
        if (t) {
            // Each item's nameFocus is changed in place, so the fragment's own list ends up
            // holding the focus name.
            for (item in fragment.automationFocusList) {
                // Throws if focusIos or its name is null; every item gets that focus name.
                item.nameFocus = fragment.focusIos?.name!!
                val viewModel = fragment.viewModel
                // Each insert runs in its own IO coroutine whose errors are logged, not rethrown.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO + InsertAutomationExceptionHandler(CoroutineExceptionHandler.Key, viewModel)
                ) {
                    // item is a fresh value on every iteration, so each coroutine inserts its own
                    // automation even though the loop has moved on.
                    InsertAutomationAction(viewModel, item).run()
                }
            }
                // Navigation does not wait for the inserts launched above.
                fragment.mainViewModel.focusItem.postValue(fragment.focusIos)
                (fragment.activity as MainActivity).navController.navigate(R.id.action_appsFragment_to_focusIosFragment)
            }
    }
}
