/*
 * Handles the cancel button by scheduling a delayed helper runnable on the clicked view, posting
 * the fragment's focus item to the shared view model and popping the edit destination inclusively.
 */
package app.focustime.editor

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focustime.editfocustime.FragmentEditFocusTime

class CancelClickListener (
    private val fragment: FragmentEditFocusTime
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Runs the helper's action for this view after 500 ms
        if (view.isAttachedToWindow) {
            // A detached view gets no runnable.
            view.postDelayed(EnableViewRunnable(view), 500)
        }

        // postValue queues the update on the main thread, so it is delivered after this handler
        // returns.
        fragment.mainViewModel.focusItem.postValue(fragment.focusItem)
        (fragment.activity as MainActivity).navController.popBackStack(R.id.fragmentEditFocusTime, true)
    }
}
