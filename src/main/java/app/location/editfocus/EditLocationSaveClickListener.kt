/*
 * Saves an edited location for a focus automation. It disables the button and blocks touches, then
 * rejects a name already used by another automation. Otherwise it launches the update on the IO
 * dispatcher in the edit view model's scope, reposts the selected item and pops the edit screen.
 */
package app.location.editfocus

import android.view.View
import androidx.lifecycle.viewModelScope
import app.util2.EnableViewRunnable
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.location.editfocusloaction.FragmentEditLocationFocus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditLocationSaveClickListener(val fragment: FragmentEditLocationFocus) :
    View.OnClickListener {

    override fun onClick(v: View) {
        v.isEnabled = false
        v.postDelayed(EnableViewRunnable(v), 500)
        (fragment.activity as MainActivity).blockTouchFor(1000)
        // Rejects a name matching any existing automation's nameLocation; keeping the edited
        // automation's own place is no duplicate.
        if (fragment.locationName != fragment.originalLocationName && fragment.automationItems.any { it.nameLocation == fragment.locationName }) {
            // For example, editing "Home" to "Office" while another automation has nameLocation
            // "Office" ends here, and the screen stays open.
            fragment.showToast(fragment.requireContext().getString(R.string.location_already_exists))
        } else {
            // With no selected item or no name, no update is launched, yet the screen still closes
            // below.
            fragment.selectedItem?.name?.let { nameFocus ->
                fragment.viewModel.run {
                    // Coordinates come from the first address found by the last search; all values
                    // are read now, before the screen closes.
                    val address = fragment.addresses[0]
                    val nameLocation = fragment.locationName
                    val oldLocation = fragment.originalLocationName
                    // The timestamp is taken at the tap on the main thread, not when the IO work
                    // runs.
                    val now = System.currentTimeMillis()
                    viewModelScope.launch(Dispatchers.IO + AddressExceptionHandler(
                        CoroutineExceptionHandler, fragment.viewModel)) {
                        // this@run is the edit view model; both the new and the original location
                        // names are passed along with the coordinates.
                        updateLocationAutomationCoroutine(this@run, nameFocus, nameLocation, address.latitude, address.longitude, oldLocation, now)
                    }
                }
            }
            fragment.mainViewModel.run { focusItem.postValue(fragment.selectedItem) }
            (fragment.activity as MainActivity).navController.popBackStack(R.id.fragmentEditLocationFocus, true)
        }
    }
}
