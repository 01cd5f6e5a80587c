/*
 * Handles system back on the focus preset screen by blocking touches for one second, republishing
 * App.focusList, and popping focusIosFragment inclusively.
 */
package app.ui.focusios

import androidx.activity.OnBackPressedCallback
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos

/**
 * Created enabled, so it takes back presses as soon as it is added to a dispatcher.
 */
class FocusIosBackPressedCallback(
    private val fragment: FragmentFocusIos
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        (fragment.activity as MainActivity).blockTouchFor(1000)
        fragment.mainViewModel.focusList.postValue(App.focusList)
        (fragment.activity as MainActivity).navController.popBackStack(R.id.focusIosFragment, true)
    }
}
