/*
 * Sets up the settings screen, which has to be hosted by MainActivity. It sets the status bar to
 * white, then shows or hides the privacy row and its divider from the stored "RATE" preference. It
 * wires the back, rate, privacy, language and feedback rows to listener objects that each receive
 * this fragment.
 */
package com.zentelin.focus.ui.main.setting

import android.os.Bundle
import android.view.View
import app.ui.binding.SettingsBinding
import app.base.injection.BaseScreenFragment
import app.ui.setting.callbacks.SettingBackClickListener
import app.ui.setting.callbacks.SettingFeedbackClickListener
import app.ui.setting.callbacks.SettingViewModel
import app.ui.setting.callbacks.SettingLanguageClickListener
import app.ui.setting.callbacks.SettingPrivacyClickListener
import app.ui.setting.callbacks.SettingRateClickListener
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import extra.helper.SettingsHelper

class FragmentSetting : BaseScreenFragment<SettingsBinding, SettingViewModel>() {
    companion object {
        const val defaultValue = 0
    }

    var settingsHelper: SettingsHelper? = null

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarColor(R.color.white)
        // If "RATE" is missing or false, both views are shown. If it is true, both are hidden.
        if (!App.getPrefs().getBoolean("RATE", false)) {
            binding.privacyView.visibility = View.VISIBLE
            binding.feedbackDivider.visibility = View.VISIBLE
        } else {
            binding.privacyView.visibility = View.GONE
            binding.feedbackDivider.visibility = View.GONE
        }
        binding.backIcon.setOnClickListener(SettingBackClickListener(this))
        binding.rateAppView.setOnClickListener(SettingRateClickListener(this))
        // The listener is attached even when the row is GONE. A gone view cannot be tapped, so it
        // never fires then.
        binding.privacyView.setOnClickListener(SettingPrivacyClickListener(this))
        binding.languageView.setOnClickListener(SettingLanguageClickListener(this))
        binding.feedbackView.setOnClickListener(SettingFeedbackClickListener(this))
    }

    override val layoutId: Int
        get() = R.layout.fragment_setting

    override val viewModelClass: Class<SettingViewModel>
        get() = SettingViewModel::class.java
}
