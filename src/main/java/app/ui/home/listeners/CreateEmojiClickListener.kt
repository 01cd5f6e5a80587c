/*
 * Handles a tap on the create-emoji button. Until the permission flag is stored, it shows the
 * permission sheet in its custom-new mode. After that, it navigates from home to the emoji
 * creation screen.
 */
package app.ui.home.listeners

import android.view.View
import app.util2.EnableViewRunnable
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.home.FragmentHome
import app.ui.dialog.PermissionSheetFragment

internal class CreateEmojiClickListener(private val fragment: FragmentHome) : View.OnClickListener {
    override fun onClick(v: View) {
        // Disabled for 500 ms so a double tap navigates once.
        v.isEnabled = false
        v.postDelayed(EnableViewRunnable(v), 500)

        // A missing flag reads as false, so the sheet keeps appearing until something stores true.
        if (!App.getPrefs().getBoolean("FIRST_SHOW_PERMISSION", false)) {
            PermissionSheetFragment().also {
                it.type = "TYPE_CUSTOM_NEW"
                it.show(fragment.childFragmentManager, null)
            }
            return
        }

        (fragment.activity as MainActivity).navController.navigate(
            R.id.action_homeFragment_to_createEmojiFragment
        )
    }
}
