/*
 * Observer of a save flag that, on true, returns the edited focus item to the main view model,
 * navigates to the focus screen and posts false to busyState.
 */
package app.ui.editemoji

import androidx.lifecycle.Observer
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.editemoji.FragmentEditEmoji

class NavigateOnSaveObserver(val fragment: FragmentEditEmoji): Observer<Boolean> {
    override fun onChanged(value: Boolean) {

        // A false value does nothing.
        if (value) {
            fragment.mainViewModel.focusItem.postValue(fragment.focusItem)
            (fragment.activity as MainActivity).navController.navigate(R.id.action_editEmojiFragment_to_focusIosFragment)
            fragment.viewModel.busyState.postValue(false)
        }
    }
}
