/*
 * Handles the back button on the edit-location screen. After a 500 ms tap guard, it reposts the
 * fragment's selected item to the main view model and pops the edit screen without saving.
 */
package app.location.editfocus

import android.view.View
import app.util2.EnableViewRunnable
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.location.editfocusloaction.FragmentEditLocationFocus

class BackClickListener(val fragment: FragmentEditLocationFocus) : View.OnClickListener {

    override fun onClick(v: View) {
        // Disabled for 500 ms against repeat taps.
        v.isEnabled = false
        v.postDelayed(EnableViewRunnable(v), 500)

        // The same post happens after a save, so the previous screen receives focusItem on either
        // exit.
        fragment.mainViewModel.run { focusItem.postValue(fragment.selectedItem) }
        (fragment.activity as MainActivity).navController.popBackStack(R.id.fragmentEditLocationFocus, true)
    }
}
