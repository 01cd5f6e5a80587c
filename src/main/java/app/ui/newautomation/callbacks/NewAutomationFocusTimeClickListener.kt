/*
 * Opens the focus-time screen from the new-automation screen, handing focusItem over through
 * focusTimeLiveData before navigating.
 */
package app.ui.newautomation.callbacks

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.newautomation.FragmentNewAutoMation

class NewAutomationFocusTimeClickListener(val fragment: FragmentNewAutoMation) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            // Both the re-enable delay and the touch block use 800 ms here, longer than the 500 ms
            // used by the other click listeners in these files.
            view.postDelayed(EnableViewRunnable(view), 800)
        }
        (fragment.activity as MainActivity).blockTouchFor(800)
        fragment.mainViewModel.focusTimeLiveData.postValue(fragment.focusItem)
        (fragment.activity as MainActivity).navController.navigate(R.id.action_newAutomationFragment_to_focusTimeFragment)
    }
}
