package app.location.actions

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.location.FragmentLocation
import j.a.d0
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class LocationSwitchObserver(private val fragment: FragmentLocation) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            // Each automation gets the current focus name and its own insert coroutine. The !!
            // throws if itemFocus or its name is null.
            fragment.automationList.forEach { item ->
                item.nameFocus = fragment.itemFocus?.name!!
                fragment.viewModel.viewModelScope.launch(d0.c + InsertAutomationErrorHandler(CoroutineExceptionHandler, fragment.viewModel)) {
                    InsertAutomationFocusCoroutine(fragment.viewModel, item)
                }
            }
            fragment.mainViewModel.selectedFocus.postValue(fragment.itemFocus)
            (fragment.activity as MainActivity).navController.navigate(R.id.action_locationFragment_to_focusIosFragment)
            (fragment.activity as MainActivity).startNotificationService()
            // Reset so that a re-delivered true does not insert and navigate again.
            fragment.viewModel.saveTrigger.postValue(false)
        }
    }
}
