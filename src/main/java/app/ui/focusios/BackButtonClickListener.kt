/*
 * Handles the on-screen back button of the focus preset screen: after a half-second tap guard, it
 * republishes App.focusList to the shared view model and pops focusIosFragment.
 */
package app.ui.focusios

import android.view.View
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos

class BackButtonClickListener(fragment: FragmentFocusIos) : View.OnClickListener {

    private val fragment: FragmentFocusIos = fragment

    override fun onClick(view: View) {
        // block repeated taps for half a second
        if (view.isAttachedToWindow) {
            view.isEnabled = false
            view.postDelayed({ view.isEnabled = true }, 500)
        }
        // The inclusive flag below removes focusIosFragment itself, not only the entries above it.
        fragment.mainViewModel.focusList.postValue(App.focusList)
        (fragment.activity as MainActivity).navController
            .popBackStack(R.id.focusIosFragment, true)
    }
}
