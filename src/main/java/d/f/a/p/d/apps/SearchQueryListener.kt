package d.f.a.p.d.apps

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import app.util.ViewUtils
import com.zentelin.focus.ui.main.apps.FragmentApps

/**
 * Implements both framework and AppCompat listeners so either SearchView can use it.
 */
class SearchQueryListener(val fragment: FragmentApps) :
    SearchView.OnQueryTextListener,
    androidx.appcompat.widget.SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String): Boolean {
        // While querySubmitPending is set, typing does not filter; only submit does.
        if (!fragment.querySubmitPending) {
            FragmentApps.filterApps(fragment, newText)
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        val activity: Activity = fragment.requireActivity()
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Если currentFocus равен null, создаем временный View
        ViewUtils.hideKeyboard(activity.currentFocus ?: View(activity), inputMethodManager, 0)
        // Filters after hiding the keyboard, then clears querySubmitPending so typing filters live.
        FragmentApps.filterApps(fragment, query)
        fragment.querySubmitPending = false
        return true
    }
}
