/*
 * Hides the soft keyboard on every touch of the view it is attached to. It passes the focused
 * view, or a new unattached View when nothing has focus, to ViewUtils.hideKeyboard.
 */
package app.base.injection

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util.ViewUtils

class HideKeyboardTouchListener(private val activity: Activity) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        activity.currentFocus?.let {
            ViewUtils.hideKeyboard(it, inputMethodManager, 0)
        } ?: ViewUtils.hideKeyboard(View(activity), inputMethodManager, 0)
        // Returning false leaves the touch unconsumed, so the view still scrolls and clicks.
        return false
    }
}
