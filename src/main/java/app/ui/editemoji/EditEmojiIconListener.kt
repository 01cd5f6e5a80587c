package app.ui.editemoji

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.focus.adapter.IconPickerAdapter
import com.zentelin.focus.ui.main.editemoji.FragmentEditEmoji
import d.c.a.b_2

class EditEmojiIconListener(
    private val fragment: FragmentEditEmoji
) : IconPickerAdapter.IconPickerListener {

    /**
     * Hides the keyboard, stores the chosen icon on the fragment, then passes the root view, that
     * icon and the preview image view through the b_2 chain.
     */
    override fun onIconSelected(position: Int, icon: String) {
        val activity = fragment.requireActivity()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // hide the keyboard, using a fresh view when nothing has focus
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
        // Must be set before the chain below reads it back.
        fragment.currentIcon = icon
        b_2.f(fragment.binding.root)
            .l(fragment.currentIcon)
            .v(fragment.binding.viewFocus.imgIcon)
    }
}
