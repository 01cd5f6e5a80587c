package app.ui.home.listeners

import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.home.FragmentHome

/**
 * Navigates to the same destination as FocusIosNavTask, but clears itemFocusPermissionGranted instead of
 * navigateFocusIos.
 */
internal class FocusIosResetTask(private val fragment: FragmentHome) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            (fragment.activity as MainActivity).navController.navigate(R.id.action_homeFragment_to_focusIosFragment)
            fragment.mainViewModel.itemFocusPermissionGranted.postValue(false)
        }
    }
}
