/*
 * Shows the rate dialog from the settings screen unless the boolean key_is_rate in the dialog's
 * sharedPreferences is true.
 */
package app.ui.setting.callbacks

import app.util2.EnableViewRunnable

import android.view.View
import app.dialog.RateDialog
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.setting.FragmentSetting

class SettingRateClickListener(val fragment: FragmentSetting) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.activity as MainActivity).blockTouchFor(2000)
        if (view.isAttachedToWindow) {
            view.postDelayed(EnableViewRunnable(view), 500)
        }
        val rateDialog = RateDialog(
            fragment.requireContext(),
            "",
            false,
            SettingFragmentHolder(fragment)
        )
        // A new RateDialog replaces fragment.settingsHelper on every click, even when it is not
        // shown.
        fragment.settingsHelper = rateDialog
        // A missing key reads as false, so the dialog shows until the flag is stored as true.
        if (!rateDialog.sharedPreferences.getBoolean(
                "key_is_rate",
                false
            )
        ) {
            val dialog = fragment.settingsHelper
            if (dialog != null) {
                dialog.show()
            }
        }
    }
}
