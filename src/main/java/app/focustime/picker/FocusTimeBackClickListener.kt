package app.focustime.picker

import android.view.View
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime

class FocusTimeBackClickListener(private val fragment: FragmentFocusTime) : View.OnClickListener {

    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            // The d.b.a.a.a.N runnable is posted for 500 ms later only when attached; the pop
            // always happens.
            view.postDelayed(d.b.a.a.a.N(view, false, view), 500)
        }

        (fragment.getActivity() as MainActivity).navController
            .popBackStack()
    }
}
