package app.editfocus.listeners

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.focus.adapter.AppCheckAdapter
import com.zentelin.focus.ui.main.apps.editfocusapp.FragmentEditFocusApps

class SearchItemSelectListener(private val fragmentEditFocusApps: FragmentEditFocusApps):AppCheckAdapter.AppCheckListener {
    /**
     * pos indexes searchApps, not installedApps. The matching full-list index is recovered below
     * by package name.
     */
    override fun onItemToggled(pos: Int, checked: Boolean) {
        fragmentEditFocusApps.positionAppSearch = pos
        fragmentEditFocusApps.nameApp = fragmentEditFocusApps.searchApps[pos].packageApp
        val activity = fragmentEditFocusApps.requireActivity()
        val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        fragmentEditFocusApps.binding.tvDone.visibility = View.VISIBLE
        // If no installed app shares the package, positionApp keeps its previous value and that
        // row is selected again.
        for (i in fragmentEditFocusApps.installedApps.indices){
            if(fragmentEditFocusApps.searchApps[fragmentEditFocusApps.positionAppSearch].packageApp == fragmentEditFocusApps.installedApps[i].packageApp){
                fragmentEditFocusApps.positionApp = i
                break
            }
        }
        // Keeps the full list's selection in step, so clearing the search shows the same app
        // checked.
        fragmentEditFocusApps.appAdapter?.setSelected(fragmentEditFocusApps.positionApp)
    }
}
