package app.ui.newautomation.callbacks

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.newautomation.FragmentNewAutoMation

class NewAutomationBackClickListener(val fragment: FragmentNewAutoMation) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            view.postDelayed(EnableViewRunnable(view), 500)
        }
        // The item is posted to focusItem before popBackStack; the inclusive pop also removes
        // newAutomationFragment itself.
        fragment.mainViewModel.focusItem.postValue(fragment.focusItem)
        (fragment.activity as MainActivity).navController.popBackStack(R.id.newAutomationFragment, true)
    }
}
