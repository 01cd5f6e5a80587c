/*
 * Reveals the map when the current-location button is tapped. It sets showMap so that later search
 * results also show the map. It then hides the keyboard and makes the map frame, check icon and
 * done text visible.
 */
package app.location.actions

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zentelin.focus.ui.main.location.FragmentLocation

class LocationCurrentClickListener(private val fragment: FragmentLocation) : View.OnClickListener {

    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            // Temporarily disable the button to prevent double-clicking
            view.isEnabled = false
            view.postDelayed({ view.isEnabled = true }, 500) // Enable after 500ms
        }
        fragment.showMap = true
        val inputMethodManager = fragment.requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a fresh View is created; being unattached, its window token is
        // null.
        val view: View = fragment.activity?.currentFocus ?: View(fragment.requireActivity())
        // clear focus of search bar
        view.clearFocus()
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        // binding!! throws if the fragment's view has already been destroyed.
        fragment.binding!!.apply {
            mapFrame.visibility = View.VISIBLE
            locationInclude.imCheck.visibility = View.VISIBLE
            doneText.visibility = View.VISIBLE
        }
    }
}
