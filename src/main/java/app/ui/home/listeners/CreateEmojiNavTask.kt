package app.ui.home.listeners

import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.home.FragmentHome

/**
 * Navigates to the emoji screen and clears the trigger (customNewPermissionGranted), so Home does not navigate
 * again when it comes back; does nothing once the fragment is detached.
 */
internal class CreateEmojiNavTask(private val fragment: FragmentHome) : Runnable {
    override fun run() {
        // Without this check, a run after detach would find a null activity and the cast would
        // throw.
        if (fragment.isAdded) {
            (fragment.activity as MainActivity).navController.navigate(R.id.action_homeFragment_to_createEmojiFragment)
            fragment.mainViewModel.customNewPermissionGranted.postValue(false)
        }
    }
}
