/*
 * Closes the language screen on a back tap. It disables the button for 500 ms, then pops the back
 * stack through the language destination, inclusive.
 */
package app.ui.language

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.language.FragmentLanguage

// Click Listeners
class LanguageBackClickListener(
    private val fragment: FragmentLanguage
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A detached view is not disabled, but the pop still runs.
        if (view.isAttachedToWindow) {
            // Temporarily disable the button to prevent double-clicking
            view.isEnabled = false
            view.postDelayed({ view.isEnabled = true }, 500)
        }
        (fragment.activity as MainActivity).navController.popBackStack(
            R.id.languageFragment,
            true
        )
    }
}
