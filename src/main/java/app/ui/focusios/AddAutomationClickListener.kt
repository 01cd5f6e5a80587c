package app.ui.focusios

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos

class AddAutomationClickListener(private val fragment: FragmentFocusIos) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only while the view is attached, the runnable from d.b.a.a.a.N is posted to run 500 ms
        // later.
        if (view.isAttachedToWindow) {
            view.postDelayed(d.b.a.a.a.N(view, false, view), 500)
        }

        fragment.mainViewModel.addAutomationEvent.postValue(fragment.defaultAutomation)
        (fragment.getActivity() as MainActivity).navController.navigate(R.id.action_focusIosFragment_to_newAutomationFragment);
    }
}
