/*
 * Handles the apply button by posting the fragment's focusItem to the shared main view model and
 * popping the back stack up to and including fragmentEditFocusApps.
 */
package app.editfocus.listeners

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.apps.editfocusapp.FragmentEditFocusApps

class ApplyClickListener(val fragmentEditFocusApps: FragmentEditFocusApps):View.OnClickListener {
    override fun onClick(v: View) {

        // A delayed post needs a window, so the runnable is only scheduled while the view is
        // attached.
        if(v.isAttachedToWindow)
            v.postDelayed(EnableViewRunnable(v),500)
        fragmentEditFocusApps.mainViewModel.focusItem.postValue(fragmentEditFocusApps.focusItem)
        (fragmentEditFocusApps.activity as MainActivity).navController.popBackStack(R.id.fragmentEditFocusApps, true)

    }
}
