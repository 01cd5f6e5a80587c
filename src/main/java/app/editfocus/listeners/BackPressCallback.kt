/*
 * Back-press handler, enabled from construction, that blocks touch on MainActivity for 1000 ms,
 * posts the fragment's focusItem to the main view model, and pops fragmentEditFocusApps off the
 * back stack.
 */
package app.editfocus.listeners

import androidx.activity.OnBackPressedCallback
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.apps.editfocusapp.FragmentEditFocusApps

class BackPressCallback(private val fragment:FragmentEditFocusApps):OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (fragment.activity as MainActivity).blockTouchFor(1000)
        fragment.mainViewModel.focusItem.postValue(fragment.focusItem)
        (fragment.activity as MainActivity).navController.popBackStack(R.id.fragmentEditFocusApps, true)
    }
}
