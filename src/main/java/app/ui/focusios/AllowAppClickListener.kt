/*
 * Opens the allow-app screen from the focus preset screen: after a half-second tap guard, it posts
 * the fragment's current preset as currentFocus on the shared view model and navigates.
 */
package app.ui.focusios

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos

class AllowAppClickListener(fragment: FragmentFocusIos) : View.OnClickListener {

    private val fragment: FragmentFocusIos = fragment

    override fun onClick(view: View) {
        // block repeated taps for half a second
        if (view.isAttachedToWindow) {
            view.isEnabled = false
            view.postDelayed({ view.isEnabled = true }, 500)
        }
        // postValue hands the value to the main thread later, so it may arrive after navigate has
        // run.
        fragment.mainViewModel.currentFocus.postValue(fragment.currentPreset)
        (fragment.activity as MainActivity).navController
            .navigate(R.id.action_focusIosFragment_to_allowAppFragment)
    }
}
