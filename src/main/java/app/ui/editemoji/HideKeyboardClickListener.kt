/*
 * Click handler that only dismisses the soft keyboard.
 */
package app.ui.editemoji

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zentelin.focus.ui.main.editemoji.FragmentEditEmoji
import app.util.ViewUtils

class HideKeyboardClickListener(val fragment: FragmentEditEmoji): View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().let {
            val imm =
                it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the activity's focused view, or a new unattached View when nothing has focus,
            // so hideKeyboard never gets null.
            ViewUtils.hideKeyboard(it.currentFocus ?: View(it), imm, 0)
        }
    }
}
