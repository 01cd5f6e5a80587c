/*
 * Handles a click by debouncing the view for 500 ms and closing the soft keyboard. It then sets
 * showMap and shows the map frame, the check icon and the done text.
 */
package app.location.editfocus

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zentelin.focus.ui.main.location.editfocusloaction.FragmentEditLocationFocus

class ShowSearchClickListener(private val fragment: FragmentEditLocationFocus) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Briefly disable the view to block repeated clicks
        if (v.isAttachedToWindow) {
            v.isEnabled = false
            v.postDelayed({ v.isEnabled = true }, 500)
        }
        val inputManager =
            fragment.requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // If nothing has focus, a new detached View is used, so clearFocus and windowToken can be
        // called without a null check.
        val view = fragment.requireActivity().currentFocus ?: View(fragment.requireActivity())
        view.clearFocus()
        inputManager.hideSoftInputFromWindow(
            view.windowToken,
            0
        )
        // Set so that a later connectivity result in EditLocationStateObserver keeps the map panels
        // visible.
        fragment.showMap = true
        fragment.binding.mapFrame.visibility = View.VISIBLE
        fragment.binding.locationInclude.imCheck.visibility = View.VISIBLE
        fragment.binding.doneText.visibility = View.VISIBLE
    }
}
