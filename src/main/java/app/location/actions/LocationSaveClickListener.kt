package app.location.actions

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.location.FragmentLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class LocationSaveClickListener(private val fragment: FragmentLocation) : View.OnClickListener {

    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            // Temporarily disable the button to prevent double-clicking
            view.isEnabled = false
            view.postDelayed({ view.isEnabled = true }, 500) // Enable after 500ms
        }
        val activity = fragment.activity as MainActivity
        // Blocks touches for the same 500 ms that the button stays disabled.
        activity.blockTouchFor(500)
        // Locations are unique by name, so a duplicate only shows a toast and nothing is saved.
        val exists = fragment.automationItems.any { it.nameLocation == fragment.locationName }
        if (exists) {
            fragment.showToast(fragment.getString(R.string.location_already_exists))
        } else {
            // Nothing is added when selectedItem is null. The coordinates come from the first
            // search result, so addresses must not be empty.
            fragment.selectedItem?.let { focus ->
                focus.name?.let { name ->
                    fragment.automationItems.add(
                        ItemAutomationFocus(
                            name, true, false, -1, -1, -1, -1, false, false, false,
                            false, false, false, false, fragment.locationName, fragment.addresses[0].latitude, fragment.addresses[0].longitude, "", "","LOCATION", System.currentTimeMillis(), -1L, -1L
                        )
                    )
                }
            }
            // Runs on Dispatchers.IO, with failures routed to DeleteAutomationErrorHandler. It deletes
            // every automation of the focus; AutomationsDeletedObserver then inserts automationItems,
            // which hold them plus the new one.
            fragment.selectedItem?.let { focus ->
                focus.name?.let { name ->
                    fragment.viewModel.viewModelScope.launch(Dispatchers.IO + DeleteAutomationErrorHandler(CoroutineExceptionHandler, fragment.viewModel)) {
                        DeleteAllAutomationCoroutine(fragment.viewModel, name).run()
                    }
                }
            }
        }
    }
}
