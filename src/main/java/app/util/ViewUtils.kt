/*
 * A static keyboard helper. The caller supplies the InputMethodManager and flags, which pass
 * unchanged to hideSoftInputFromWindow along with the view's window token.
 */
package app.util

import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewUtils {
    /**
     * Closes the soft keyboard opened for the window that holds view.
     */
    @JvmStatic
    fun hideKeyboard(view: View, inputMethodManager: InputMethodManager, flags: Int) {
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, flags)
    }
}
