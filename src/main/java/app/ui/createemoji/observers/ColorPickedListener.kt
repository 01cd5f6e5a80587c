/*
 * Reacts to a color picked in the color adapter. It hides the soft keyboard, stores the picked
 * index on the fragment, and then tints both the name field text and the focus image. The color is
 * read back from the fragment's colorList by that index, so the color string argument is not what
 * gets applied.
 */
package app.ui.createemoji.observers

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.focus.adapter.ColorPickerAdapter
import com.zentelin.focus.ui.main.createemjoi.FragmentCreateEmoji
import app.util.ViewUtils

internal class ColorPickedListener(
    private val emojiFragment: FragmentCreateEmoji
) : ColorPickerAdapter.ColorPickerListener {

    override fun onColorSelected(position: Int, color: String) {
        val activity = emojiFragment.requireActivity()
        activity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ).apply {
            val manager = this as InputMethodManager
            // When no view holds focus, a new unattached View of the activity is passed instead of
            // null.
            ViewUtils.hideKeyboard(activity.currentFocus ?: View(activity), manager, 0)
        }
        emojiFragment.colorPosition = position
        // Color.parseColor throws IllegalArgumentException if the list entry is not a parseable
        // color string, and colorPosition must index into colorList.
        emojiFragment.binding.editName.setTextColor(
            Color.parseColor(
                emojiFragment.colorList[emojiFragment.colorPosition]
            )
        )
        emojiFragment.binding.imFocus.setColorFilter(
            Color.parseColor(
                emojiFragment.colorList[emojiFragment.colorPosition]
            )
        )
    }
}
