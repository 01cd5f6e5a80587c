package app.ui.editemoji

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.focus.adapter.IconPickerAdapter
import com.zentelin.focus.ui.main.editemoji.FragmentEditEmoji
import com.bumptech.glide.Glide

class EditEmojiIconListener(
    private val fragment: FragmentEditEmoji
) : IconPickerAdapter.IconPickerListener {

    /**
     * Hides the keyboard, stores the chosen icon on the fragment, then loads that icon into the
     * preview image view with Glide.
     */
    override fun onIconSelected(position: Int, icon: String) {
        val activity = fragment.requireActivity()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // hide the keyboard, using a fresh view when nothing has focus
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
        // Must be set before the chain below reads it back.
        fragment.currentIcon = icon
        Glide.with(fragment.binding.root)
            .load(fragment.currentIcon)
            .into(fragment.binding.viewFocus.imgIcon)
    }
}
