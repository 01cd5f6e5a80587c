/*
 * Leaves the settings screen from its back button: schedules EnableViewRunnable on the attached
 * view after 500 ms and pops settingFragment off the back stack inclusively.
 */
package app.ui.setting.callbacks

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.setting.FragmentSetting

class SettingBackClickListener(val fragment: FragmentSetting) : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            view.postDelayed(EnableViewRunnable(view), 500)
        }
        (fragment.activity as MainActivity).navController
            .popBackStack(R.id.settingFragment, true)
    }
}
