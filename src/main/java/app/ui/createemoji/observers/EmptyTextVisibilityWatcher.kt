/*
 * Text watcher for the name input that shows the tvName label only while the input holds at least
 * one character.
 */
package app.ui.createemoji.observers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zentelin.focus.ui.main.createemjoi.FragmentCreateEmoji

internal class EmptyTextVisibilityWatcher(
    private val emojiFragment: FragmentCreateEmoji
) :
    TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Both null and empty text yield GONE, which also removes the label from layout; any other
        // text gives VISIBLE.
        emojiFragment.binding.tvName.setVisibility(
            if (s?.isEmpty() == false) View.VISIBLE else View.GONE
        )
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
