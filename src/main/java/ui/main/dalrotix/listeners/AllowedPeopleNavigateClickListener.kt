/*
 * Handles the tap that moves from the custom allowed-people screen to the allow-app screen. It
 * navigates first and then calls setAllSelected(false). Next it sets mode 2 on the focus item and
 * posts selectedPeople and the focus item for the next screen. The view is re-enabled 500 ms later
 * if it is attached.
 */
package ui.main.dalrotix.listeners

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople

/**
 * Listener de click que navega para a tela seguinte (customNewAllowAppFragment).
 * Desmarca a seleção, define modeDalroTix = 2 e atualiza os LiveData
 * allowedPeopleCache (contatos selecionados) e pendingFocus (item de foco).
 */
class AllowedPeopleNavigateClickListener(private val fragment: FragmentCustomNewAllowedPeople) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (v.isAttachedToWindow) {
            v.postDelayed(EnableViewRunnable(v), 500)
        }
        val navController = (fragment.activity as MainActivity).navController
        // This is the same action the add-app listener uses.
        val action = R.id.action_customNewDalroTixFragment_to_customNewAllowAppFragment
        // Navigation runs before the posts below. postValue delivers later on the main thread, so
        // the next screen's observers can still receive them.
        navController.navigate(action)
        // The selection is cleared after navigate is called and before selectedPeople is posted.
        fragment.setAllSelected(false)
        // Only this path sets modeDalroTix to 2. The add-app listener leaves it unchanged.
        fragment.itemFocusIos?.modeDalroTix = 2
        fragment.mainViewModel.allowedPeopleCache.postValue(fragment.selectedPeople)
        fragment.mainViewModel.pendingFocus.postValue(fragment.itemFocusIos)
    }
}
