/*
 * Handles a tap on the settings button: it navigates from home to the settings screen and keeps
 * the button disabled for 500 ms.
 */
package app.ui.home.listeners

import android.view.View
import app.util2.EnableViewRunnable
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.home.FragmentHome

internal class SettingClickListener(private val fragment: FragmentHome) : View.OnClickListener {
    override fun onClick(v: View) {
        // Disabled for 500 ms so a double tap navigates once.
        v.isEnabled = false
        // Navigation still happens right away; the delay only controls when the view can be tapped
        // again.
        v.postDelayed(EnableViewRunnable(v), 500)

        (fragment.activity as MainActivity).navController.navigate(
            R.id.action_homeFragment_to_settingFragment
        )
    }
}
