/*
 * Handles a back click: if the view is attached, it posts EnableViewRunnable for it after 500 ms,
 * then publishes focusIos and pops the back stack.
 */
package d.f.a.p.d.apps

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.apps.FragmentApps

class BackClickListener(val fragment: FragmentApps) : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            view.postDelayed(EnableViewRunnable(view), 500L)
        }
        // postValue hands focusIos to automationName before popBackStack removes appsFragment,
        // which the inclusive flag also pops.
        fragment.mainViewModel.automationName.postValue(fragment.focusIos)
        (fragment.activity as MainActivity).navController.popBackStack(R.id.appsFragment, true)
    }
}
