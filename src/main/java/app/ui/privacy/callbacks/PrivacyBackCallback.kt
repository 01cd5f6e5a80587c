/*
 * Handles system Back on the privacy screen: touches are blocked for 2000 ms on every press, the
 * web view steps back through its own history first, and only when it cannot go back is
 * fragmentPrivacy popped inclusively.
 */
package app.ui.privacy.callbacks

import androidx.activity.OnBackPressedCallback
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.privacy.FragmentPrivacy

class PrivacyBackCallback(val fragment: FragmentPrivacy) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (fragment.activity as MainActivity).blockTouchFor(2000)
        if (fragment.binding.webView.canGoBack()) {
            fragment.binding.webView.goBack()
        } else {
            (fragment.requireActivity() as MainActivity).navController.popBackStack(R.id.fragmentPrivacy, true)
        }
    }
}
