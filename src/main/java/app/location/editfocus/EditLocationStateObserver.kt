/*
 * Handles the connectivity answer for a search on the location edit screen. When connected, it
 * shows the progress bar, hides the map and starts an address lookup for searchQuery if there is
 * one. When showMap is set, it also drops focus, hides the keyboard and shows the map, check mark
 * and done text. When offline, it shows the error toast. Either way, it ends the search and posts
 * null to internetSearchEditState.
 */
package app.location.editfocus

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.location.editfocusloaction.FragmentEditLocationFocus

class EditLocationStateObserver(private val fragment: FragmentEditLocationFocus) :
    Observer<Boolean> {
    /**
     * A null value is ignored entirely, so neither the isSearch reset nor the internetSearchEditState reset
     * below runs.
     */
    override fun onChanged(isConnected: Boolean?) {
        isConnected?.let {
            if (isConnected) {
                // The progress bar is only shown here; nothing in this observer hides it.
                fragment.binding.progressBar.visibility = View.VISIBLE
                // The map is hidden first; only the showMap branch below shows it again in this
                // same call.
                fragment.binding.mapFrame.visibility = View.GONE
                // With an empty query no lookup starts and the result panels stay hidden.
                if (fragment.searchQuery.isNotEmpty()) {
                    // Only starts the lookup through the view model; its result is not handled
                    // here.
                    fragment.viewModel.getAddress(fragment.requireContext(), fragment.searchQuery)
                    fragment.binding.placeList.visibility = View.VISIBLE
                } else {
                    fragment.binding.placeList.visibility = View.GONE
                    fragment.binding.locationInclude.root.visibility = View.GONE
                    fragment.binding.doneText.visibility = View.GONE
                }
                // Checked after the lookup starts, so with showMap true the map ends visible even
                // though it was hidden a few lines above.
                if (fragment.showMap) {
                    fragment.binding.searchView.clearFocus()
                    val inputManager =
                        fragment.requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    // A fresh View stands in when nothing has focus, so clearFocus and windowToken
                    // always have a receiver.
                    val view = fragment.requireActivity().currentFocus ?: View(fragment.requireActivity())
                    view.clearFocus()
                    inputManager.hideSoftInputFromWindow(
                        view.windowToken,
                        0
                    )
                    fragment.binding.mapFrame.visibility = View.VISIBLE
                    fragment.binding.locationInclude.imCheck.visibility = View.VISIBLE
                    fragment.binding.doneText.visibility = View.VISIBLE
                }
            } else {
                // Offline leaves every visibility as it was before this call.
                fragment.showToast(fragment.requireContext().getString(R.string.error_internet))
            }
            // Runs whether or not connected: the search ends and internetSearchEditState returns to null.
            fragment.isSearch = false
            fragment.mainViewModel.internetSearchEditState.postValue(null)
        }
    }
}
