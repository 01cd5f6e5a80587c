/*
 * Click listener whose only effect is hiding the soft keyboard of the fragment's activity.
 */
package app.ui.createemoji.observers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zentelin.focus.ui.main.createemjoi.FragmentCreateEmoji
import app.util.ViewUtils

internal class HideKeyboardClickListener(
    private val emojiFragment: FragmentCreateEmoji
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity: Activity = emojiFragment.requireActivity()
        activity.getSystemService(Context.INPUT_METHOD_SERVICE).apply {
            val manager = this as InputMethodManager
            // The tapped view is ignored; the keyboard is dismissed through the activity's focused
            // view, or a new View when nothing has focus.
            ViewUtils.hideKeyboard(activity.currentFocus ?: View(activity), manager, 0)
        }
    }
}
