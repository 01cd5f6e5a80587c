package app.ui.focusios

import android.view.View
import app.util2.EnableViewRunnable
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos

class AddAutomationClickListener(private val fragment: FragmentFocusIos) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only while the view is attached, the re-enable runnable is posted to run 500 ms later.
        if (view.isAttachedToWindow) {
            view.postDelayed(EnableViewRunnable(view), 500)
        }

        fragment.mainViewModel.automationName.postValue(fragment.currentPreset)
        (fragment.getActivity() as MainActivity).navController.navigate(R.id.action_focusIosFragment_to_newAutomationFragment);
    }
}
