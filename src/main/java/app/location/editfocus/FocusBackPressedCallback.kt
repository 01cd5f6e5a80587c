/*
 * Handles back presses on the edit-location-focus screen by blocking touches for 1000 ms and
 * publishing the fragment's selectedItem to mainViewModel.focusItem. It then pops the back stack
 * up to and including fragmentEditLocationFocus.
 */
package app.location.editfocus

import androidx.activity.OnBackPressedCallback
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.location.editfocusloaction.FragmentEditLocationFocus

/**
 * Passing true enables the callback from creation.
 */
class FocusBackPressedCallback(private val fragment: FragmentEditLocationFocus) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (fragment.activity as MainActivity).blockTouchFor(1000)
        fragment.mainViewModel.focusItem.postValue(fragment.selectedItem)
        (fragment.activity as MainActivity).navController.popBackStack(
            R.id.fragmentEditLocationFocus,
            true
        )
    }
}
