package app.ui.setting.callbacks

import android.view.View
import app.util.ViewUtils
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.setting.FragmentSetting

class SettingPrivacyClickListener(val fragment: FragmentSetting) : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            view.postDelayed(ViewUtils.disableView(view, false, view), 500)
        }
        (fragment.activity as MainActivity).navController.navigate(R.id.action_settingFragment_to_fragmentPrivacy)
        // Posted after navigate; if mContext is null, null is posted as the link.
        fragment.mainViewModel.linkLiveData.postValue(fragment.mContext?.getString(R.string.link_gg))
    }
}
