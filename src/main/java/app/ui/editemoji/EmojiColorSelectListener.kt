/*
 * Colour picker listener that hides the soft keyboard, stores the picked colour on the fragment
 * and tints the preview's icon and name with it.
 */
package app.ui.editemoji

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.focus.adapter.ColorPickerAdapter
import com.zentelin.focus.ui.main.editemoji.FragmentEditEmoji
import app.util.ViewUtils

class EmojiColorSelectListener(val fragment: FragmentEditEmoji):
    ColorPickerAdapter.ColorPickerListener {
    override fun onColorSelected(index: Int, color: String) {

        fragment.requireActivity().run {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A new unattached View stands in when the activity has nothing focused, so
            // hideKeyboard never gets null.
            ViewUtils.hideKeyboard(this.currentFocus ?: View(this), imm, 0)
        }

        fragment.run {
            // Stored first because the two tint calls below read it back from the fragment.
            currentColor = color
            binding.run {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as an empty one.
                viewFocus.imgIcon.setColorFilter(Color.parseColor(fragment.currentColor))
                viewFocus.tvName.setTextColor(Color.parseColor(fragment.currentColor))
            }
        }
    }
}
