/*
 * Handles the close tap on the custom allowed-people screen, with the same two outcomes as the
 * back callback. In search mode it clears the query and shows the header, its title and subtitle
 * and the main list again. It then hides the search list and closes the keyboard. Otherwise it
 * posts the focus item to selectedFocus and pops the back stack inclusive of
 * customNewDalroTixFragment, so that screen is removed too.
 */
package ui.main.dalrotix.listeners

import app.util2.EnableViewRunnable

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople

/**
 * Listener de click para o botão de fechamento (close) da tela de permitir pessoas.
 * Se estiver em modo de busca, limpa a busca, fecha o teclado e retorna ao modo normal.
 * Caso contrário, publica o item de foco e navega para trás.
 */
class AllowedPeopleCloseClickListener(private val fragment: FragmentCustomNewAllowedPeople) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (v.isAttachedToWindow) {
            // The re-enabling runnable runs 500 ms later and is only scheduled while the view is
            // attached.
            v.postDelayed(EnableViewRunnable(v), 500)
        }
        val searchBinding = fragment.binding
        // A visible search list means search mode. Close first leaves search, and only a close
        // from the normal list publishes and navigates back.
        if (searchBinding.searchPeopleList.visibility == View.VISIBLE) {
            // Sai do modo busca e volta para o header/lista
            searchBinding.searchView.clearFocus()
            // submit is false, so onQueryTextSubmit does not fire; a query listener still sees the
            // text change to empty.
            searchBinding.searchView.setQuery("", false)
            // These header views are reached through safe calls, so before the header row is bound
            // only the lists are switched.
            fragment.headerBinding?.includeHeader?.headerContainer?.visibility = View.VISIBLE
            fragment.headerBinding?.titleText?.visibility = View.VISIBLE
            fragment.headerBinding?.subtitleText?.visibility = View.VISIBLE
            searchBinding.rvListPeople.visibility = View.VISIBLE
            // Header, titles and main list are shown again before the search list is hidden.
            searchBinding.searchPeopleList.visibility = View.GONE
            // Oculta teclado
            val imm = fragment.requireActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // After clearFocus above nothing may have focus, and currentFocus is then null; a new
            // View is used in its place so the call still has a view.
            val currentFocus =
                fragment.requireActivity().currentFocus ?: View(fragment.requireActivity())
            // This is passed straight to hideSoftInputFromWindow as its flags argument.
            val hideFlags = 0
            // Flags of 0 hide the keyboard even if it was shown explicitly.
            imm.hideSoftInputFromWindow(currentFocus.windowToken, hideFlags)
        } else {
            // Posted before the pop, while itemFocusIos is still read from this fragment.
            fragment.mainViewModel.selectedFocus.postValue(fragment.itemFocusIos)
            (fragment.activity as MainActivity).navController.popBackStack(
                R.id.customNewDalroTixFragment,
                true
            )
        }
    }
}
