package app.ui.customnewallowapp.observers

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp
import app.focus.adapter.SearchAppAdapter

/**
 * Listener do adapter que lida com a alteração do switch de um app ao ser exibido na busca (searchResults).
 * Atualiza o adapter e a lista de nomes permitidos.
 */
class AllowAppSwitchListener(
    private val fragment: FragmentCustomNewAllowApp
) : SearchAppAdapter.OnAppSwitchListener {
    /**
     * position indexes searchResults, not allApps, so only the search adapter is refreshed here.
     */
    override fun onSwitchChanged(position: Int, isChecked: Boolean) {
        val activity = fragment.requireActivity()
        val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus ?: View(activity)
        // The keyboard is hidden first so a switch flip during search also dismisses it.
        imm.hideSoftInputFromWindow(view.windowToken, 0)

        val item = fragment.searchResults[position]
        // Inverted like the list toggle: isStart is the opposite of isChecked, and allowedPackages
        // follows isStart.
        item.isStart = !isChecked
        fragment.searchAdapter?.notifyItemChanged(position, item)
        if (item.isStart) {
            fragment.allowedPackages.add(item.packageApp)
        } else {
            fragment.allowedPackages.remove(item.packageApp)
        }
        fragment.updateAllowCount()
        fragment.mainViewModel.focusNames.postValue(fragment.allowedPackages)
    }
}
