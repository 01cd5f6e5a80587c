/*
 * Closes the privacy screen from its on-screen back button by popping fragmentPrivacy inclusively,
 * without consulting the web view's history as the system Back callback does.
 */
package app.ui.privacy.callbacks

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.privacy.FragmentPrivacy

class PrivacyBackClickListener(val fragment: FragmentPrivacy) : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            view.postDelayed(EnableViewRunnable(view), 500)
        }
        (fragment.activity as MainActivity).navController
            .popBackStack(R.id.fragmentPrivacy, true)
    }
}
