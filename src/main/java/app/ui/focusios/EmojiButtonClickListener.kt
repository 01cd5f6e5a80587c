/*
 * Opens the emoji editor from the focus preset screen: after a half-second tap guard, it posts the
 * current preset as editedFocus on the shared view model and navigates to editEmojiFragment.
 */
package app.ui.focusios

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos

class EmojiButtonClickListener(fragment: FragmentFocusIos) : View.OnClickListener {

    private val fragment: FragmentFocusIos = fragment

    override fun onClick(view: View) {
        // block repeated taps for half a second
        if (view.isAttachedToWindow) {
            view.isEnabled = false
            view.postDelayed({ view.isEnabled = true }, 500)
        }
        // postValue delivers later on the main thread, possibly after navigate has run.
        fragment.mainViewModel.editedFocus.postValue(fragment.currentPreset)
        (fragment.activity as MainActivity).navController
            .navigate(R.id.action_focusIosFragment_to_editEmojiFragment)
    }
}
