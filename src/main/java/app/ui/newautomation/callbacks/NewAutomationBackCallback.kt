/*
 * Handles system Back on the new-automation screen: it blocks touches for 1000 ms, posts focusItem
 * back to mainViewModel.focusItem, and pops the back stack inclusively so newAutomationFragment
 * itself is removed.
 */
package app.ui.newautomation.callbacks

import androidx.activity.OnBackPressedCallback
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.newautomation.FragmentNewAutoMation

class NewAutomationBackCallback(val fragment: FragmentNewAutoMation) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (fragment.activity as MainActivity).blockTouchFor(1000)
        fragment.mainViewModel.focusItem.postValue(fragment.focusItem)
        (fragment.activity as MainActivity).navController.popBackStack(R.id.newAutomationFragment, true)
    }
}
