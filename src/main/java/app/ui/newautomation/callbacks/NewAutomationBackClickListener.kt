package app.ui.newautomation.callbacks

import android.view.View
import app.util.ViewUtils
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.newautomation.FragmentNewAutoMation

class NewAutomationBackClickListener(val fragment: FragmentNewAutoMation) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            view.postDelayed(ViewUtils.disableView(view, false, view), 500)
        }
        // The item is posted to backLiveData before popBackStack; the inclusive pop also removes
        // newAutomationFragment itself.
        fragment.mainViewModel.backLiveData.postValue(fragment.focusItem)
        (fragment.activity as MainActivity).navController.popBackStack(R.id.newAutomationFragment, true)
    }
}
