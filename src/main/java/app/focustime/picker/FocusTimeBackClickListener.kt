package app.focustime.picker

import android.view.View
import app.util2.EnableViewRunnable
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime

class FocusTimeBackClickListener(private val fragment: FragmentFocusTime) : View.OnClickListener {

    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            // The re-enable runnable is posted for 500 ms later only when attached; the pop
            // always happens.
            view.postDelayed(EnableViewRunnable(view), 500)
        }

        (fragment.getActivity() as MainActivity).navController
            .popBackStack()
    }
}
