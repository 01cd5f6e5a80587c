/*
 * Intercepts system back on the app-selection screen: touches are blocked for 1000 ms first, then
 * fragment.keyboardHeight chooses between hiding the keyboard and popping the back stack through
 * customNewAllowAppFragment inclusive.
 */
package app.ui.customnewallowapp.observers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp

/**
 * Passing true registers the callback enabled, so it takes back presses once added to a
 * dispatcher.
 */
class AllowAppBackPressedCallback(private val fragment: FragmentCustomNewAllowApp) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (fragment.activity as MainActivity).blockTouchFor(1000)
        // While the keyboard is shown, back only hides it and stays on this screen.
        if (fragment.keyboardHeight > 0) {
            // Fecha o teclado
            val imm = fragment.requireActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Falls back to a newly created View when nothing holds focus, so windowToken has a
            // receiver.
            val view = fragment.requireActivity().currentFocus ?: View(fragment.requireActivity())
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } else {
            // Fecha normalmente
            (fragment.activity as MainActivity).navController.popBackStack(R.id.customNewAllowAppFragment, true)
        }
    }
}
