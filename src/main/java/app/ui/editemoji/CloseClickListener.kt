/*
 * Click handler that returns the fragment's edited focus item to the main view model, then removes
 * the edit-emoji screen from the back stack.
 */
package app.ui.editemoji

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.editemoji.FragmentEditEmoji

class CloseClickListener(val fragment: FragmentEditEmoji): View.OnClickListener {
    override fun onClick(v: View) {

        if (v.isAttachedToWindow)
            // EnableViewRunnable is scheduled 500 ms later, and only while the view is attached to
            // a window.
            v.postDelayed(EnableViewRunnable(v), 500)

        fragment.mainViewModel.focusItem.postValue(fragment.focusItem)
        (fragment.activity as MainActivity).navController.popBackStack(R.id.editEmojiFragment, true)
    }
}
