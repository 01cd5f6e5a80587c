/*
 * Handles the cancel tap on the create-emoji screen: it schedules EnableViewRunnable for the
 * tapped view 500 ms later, then pops the navigation back stack.
 */
package app.ui.createemoji.observers

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.createemjoi.FragmentCreateEmoji

internal class CancelEmojiClickListener(
    private val emojiFragment: FragmentCreateEmoji
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            view.postDelayed(
                EnableViewRunnable(view),
                500
            )
        }
        (emojiFragment.activity as MainActivity).navController.popBackStack(
            R.id.createEmojiFragment,
            true
        )
    }
}
