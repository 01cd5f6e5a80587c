/*
 * On back press, blocks touches for 1000 ms, posts the fragment's focus item to the shared view
 * model, then pops the edit screen inclusively.
 */
package app.focustime.editor

import androidx.activity.OnBackPressedCallback
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focustime.editfocustime.FragmentEditFocusTime
import com.zentelin.focus.R

class BackPressCallback (
    private val fragment: FragmentEditFocusTime
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        (fragment.activity as MainActivity).blockTouchFor(1000)
        fragment.mainViewModel.focusItem.postValue(fragment.focusItem)
        (fragment.activity as MainActivity).navController.popBackStack(R.id.fragmentEditFocusTime, true)
    }
}
