/*
 * Closes the location screen on a back tap by popping the navigation back stack through the
 * location destination, inclusive.
 */
package app.location.actions

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.location.FragmentLocation

class LocationBackClickListener(
    private val fragment: FragmentLocation
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A detached view skips the disable step, but the back-stack pop below still runs either
        // way.
        if (view.isAttachedToWindow) {
            // Temporarily disable the button to prevent double-clicking
            view.isEnabled = false
            view.postDelayed({ view.isEnabled = true }, 500)
        }
        (fragment.activity as MainActivity).navController.popBackStack(
            R.id.locationFragment,
            true
        )
    }
}
