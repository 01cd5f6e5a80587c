/*
 * Navigates from home to the focus iOS screen, then posts false to navigateFocusIos so the trigger
 * is cleared after use.
 */
package app.ui.home.listeners

import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.home.FragmentHome

internal class FocusIosNavTask(private val fragment: FragmentHome) : Runnable {
    override fun run() {
        // Skipped when the fragment is detached, because activity would then be null and the cast
        // would throw.
        if (fragment.isAdded) {
            (fragment.activity as MainActivity).navController.navigate(R.id.action_homeFragment_to_focusIosFragment)
            fragment.mainViewModel.navigateFocusIos.postValue(false)
        }
    }
}
