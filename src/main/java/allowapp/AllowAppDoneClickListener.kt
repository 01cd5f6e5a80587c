/*
 * Handles the done button by publishing the current focus app and popping back through
 * allowAppFragment inclusive, as the back callback does.
 */
package allowapp

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.allowapp.FragmentAllowApp

class AllowAppDoneClickListener(val fragment: FragmentAllowApp) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The !! throws if the click arrives with a null view.
        if (v!!.isAttachedToWindow) {
            v.postDelayed(EnableViewRunnable(v), 500)
        }
        fragment.mainViewModel.focusItem.postValue(fragment.currentFocusApp)
        (fragment.activity as MainActivity).navController.popBackStack(R.id.allowAppFragment, true)
    }
}
