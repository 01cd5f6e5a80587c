/*
 * Opens the apps screen from the new-automation screen, publishing the fragment's focusItem to
 * appsLiveData before navigating so the next screen can read it.
 */
package app.ui.newautomation.callbacks

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.newautomation.FragmentNewAutoMation

class NewAutomationAppsClickListener(val fragment: FragmentNewAutoMation) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            // Schedules EnableViewRunnable after 500 ms, only while the view is attached to a
            // window.
            view.postDelayed(EnableViewRunnable(view), 500)
        }
        fragment.mainViewModel.appsLiveData.postValue(fragment.focusItem)
        (fragment.activity as MainActivity).navController.navigate(R.id.action_newAutomationFragment_appsFragment)
    }
}
