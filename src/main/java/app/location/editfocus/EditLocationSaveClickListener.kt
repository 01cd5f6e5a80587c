package app.location.editfocus

import android.view.View
import androidx.lifecycle.viewModelScope
import app.focus.util.blockTouchFor
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.location.editfocusloaction.FragmentEditLocationFocus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditLocationSaveClickListener(val fragment: FragmentEditLocationFocus) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Blocks repeat taps on this view and across the activity while the save starts.
        v.blockTouchFor(500)
        (fragment.activity as MainActivity).blockTouchFor(1000)
        // Rejects a name matching any existing automation's nameLocation.
        if (fragment.automationItems.any { it.nameLocation == fragment.initialQuery }) {
            fragment.showMessage(fragment.requireContext().getString(R.string.location_already_exists))
        } else {
            fragment.selectedItem?.name?.let { nameFocus ->
                fragment.editViewModel.run {
                    // Coordinates come from the first address found by the last search.
                    val runnable = UpdateTimeAutomationCoroutine(this, nameFocus, fragment.initialQuery, fragment.addresses[0].latitude, fragment.addresses[0].longitude,
                        fragment.originalLocationName, System.currentTimeMillis())
                    viewModelScope.launch(Dispatchers.IO + AddressExceptionHandler(
                        CoroutineExceptionHandler, fragment.editViewModel)) { runnable.run() }
                }
            }
            // Posted and popped without waiting for the update; the write continues in
            // viewModelScope.
            fragment.mainViewModel.run { focusItem.postValue(fragment.selectedItem) }
            (fragment.activity as MainActivity).navController.popBackStack(R.id.fragmentEditLocationFocus, true)
        }
    }
}
