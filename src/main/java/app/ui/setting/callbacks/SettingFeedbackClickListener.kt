/*
 * Opens a chooser for sending feedback by email from the settings screen, after blocking touches
 * for 2000 ms.
 */
package app.ui.setting.callbacks

import app.util2.EnableViewRunnable

import android.content.Intent
import android.view.View
import app.util.AppLogger
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.setting.FragmentSetting

class SettingFeedbackClickListener(val fragment: FragmentSetting) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.activity as MainActivity).blockTouchFor(2000)
        if (view.isAttachedToWindow) {
            view.postDelayed(EnableViewRunnable(view), 500)
        }
        try {
            // ACTION_SEND with type text/email, addressed to the single address read from
            // R.string.email_feedback.
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/email")
            intent.putExtra(
                Intent.EXTRA_EMAIL, arrayOf<String>(
                    fragment.requireContext().resources.getString(R.string.email_feedback)
                )
            )
            // The subject is the feedback string, one space, then app_name.
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                (fragment.requireContext().getString(R.string.feedback) + " " + fragment.requireContext()
                    .getString(R.string.app_name))
            )
            // The chooser title is empty; any exception thrown while building or launching the
            // intent is logged through AppLogger instead of propagating.
            fragment.startActivity(Intent.createChooser(intent, ""))
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }
}
