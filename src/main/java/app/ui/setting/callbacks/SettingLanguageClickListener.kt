/*
 * Opens the language screen from settings: after scheduling EnableViewRunnable on the attached
 * view for 500 ms, it navigates along action_settingFragment_to_languageFragment without passing
 * any data.
 */
package app.ui.setting.callbacks

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.setting.FragmentSetting

class SettingLanguageClickListener(val fragment: FragmentSetting) : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            view.postDelayed(EnableViewRunnable(view), 500)
        }
        (fragment.activity as MainActivity).navController
            .navigate(R.id.action_settingFragment_to_languageFragment)
    }
}
