/*
 * Scroll listener for a NestedScrollView that hides the soft keyboard on every scroll change,
 * ignoring the scroll offsets it receives.
 */
package app.ui.createemoji.observers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import com.zentelin.focus.ui.main.createemjoi.FragmentCreateEmoji
import app.util.ViewUtils

internal class HideKeyboardOnScrollListener(
    private val emojiFragment: FragmentCreateEmoji
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // requireActivity throws IllegalStateException if a scroll event arrives while the
        // fragment is not attached to an activity.
        val activity: Activity = emojiFragment.requireActivity()
        activity.getSystemService(Context.INPUT_METHOD_SERVICE).apply {
            val manager = this as InputMethodManager
            ViewUtils.hideKeyboard(activity.currentFocus ?: View(activity), manager, 0)
        }
    }
}
