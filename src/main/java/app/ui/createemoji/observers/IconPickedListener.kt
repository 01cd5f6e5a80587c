/*
 * Reacts to an icon picked in the icon adapter. It hides the soft keyboard, stores the picked
 * index on the fragment, and loads the icon string into the focus image.
 */
package app.ui.createemoji.observers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.focus.adapter.IconPickerAdapter
import com.zentelin.focus.ui.main.createemjoi.FragmentCreateEmoji
import com.bumptech.glide.Glide
import app.util.ViewUtils

internal class IconPickedListener(
    private val emojiFragment: FragmentCreateEmoji
) : IconPickerAdapter.IconPickerListener {

    override fun onIconSelected(position: Int, icon: String) {
        val activity = emojiFragment.requireActivity()
        activity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ).apply {
            val manager = this as InputMethodManager
            ViewUtils.hideKeyboard(activity.currentFocus ?: View(activity), manager, 0)
        }
        emojiFragment.iconPosition = position
        // Glide loads the image asynchronously and ties the request to the image view's lifecycle.
        // iconPosition is already set, so a save tap that happens before the image appears still
        // uses the new icon.
        Glide.with(emojiFragment.binding.imFocus).asDrawable()
            .load(icon)
            .into(emojiFragment.binding.imFocus)
    }
}
