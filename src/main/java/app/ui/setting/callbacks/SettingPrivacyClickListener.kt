package app.ui.setting.callbacks

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.setting.FragmentSetting

class SettingPrivacyClickListener(val fragment: FragmentSetting) : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            view.postDelayed(EnableViewRunnable(view), 500)
        }
        (fragment.activity as MainActivity).navController.navigate(R.id.action_settingFragment_to_fragmentPrivacy)
        // Posted after navigate; if the context is null, null is posted as the link.
        fragment.mainViewModel.privacyUrl.postValue(fragment.context?.getString(R.string.link_gg))
    }
}
