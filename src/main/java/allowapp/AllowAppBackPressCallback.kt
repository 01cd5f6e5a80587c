/*
 * On back press, blocks touches for 1000 ms, posts the current focus app to the shared focusItem,
 * then pops the back stack through allowAppFragment inclusive.
 */
package allowapp

import androidx.activity.OnBackPressedCallback
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.allowapp.FragmentAllowApp

class AllowAppBackPressCallback(val fragment: FragmentAllowApp) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (fragment.activity as MainActivity).blockTouchFor(1000)
        fragment.mainViewModel.focusItem.postValue(fragment.currentFocusApp)
        (fragment.activity as MainActivity).navController.popBackStack(R.id.allowAppFragment, true)
    }
}
