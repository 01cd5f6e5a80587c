/*
 * Back-press handler, enabled from construction, that blocks touches for 1000 ms, returns the
 * edited focus item to the main view model and pops editEmojiFragment.
 */
package app.ui.editemoji

import androidx.activity.OnBackPressedCallback
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.editemoji.FragmentEditEmoji

class EditEmojiBackCallback(val fragment: FragmentEditEmoji): OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (fragment.activity as MainActivity).blockTouchFor(1000)
        // Posted before the pop so the value is queued while the fragment still exists.
        fragment.mainViewModel.focusItem.postValue(fragment.focusItem)
        (fragment.activity as MainActivity).navController.popBackStack(R.id.editEmojiFragment, true)
    }
}
