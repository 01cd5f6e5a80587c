package ui.main.dalrotix.listeners

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewDalroTix
import util.ViewUtils

/**
 * Listener de click que navega para a tela seguinte (customNewAllowAppFragment).
 * Desmarca a seleção, define modeDalroTix = 2 e atualiza os LiveData
 * allowedPeople (contatos selecionados) e focusItemForApps (item de foco).
 */
class DalroTixNavigateClickListener(private val fragment: FragmentCustomNewDalroTix) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (v.isAttachedToWindow) {
            v.postDelayed(ViewUtils.clickRunnable(v, false, v), 500)
        }
        val navController = (fragment.activity as MainActivity).navController
        val action = R.id.action_customNewDalroTixFragment_to_customNewAllowAppFragment
        // Navigation runs before the posts below. postValue delivers later on the main thread, so
        // the next screen's observers can still receive them.
        navController.navigate(action)
        fragment.setAllSelected(false)
        // Only this path sets modeDalroTix to 2. The add-app listener leaves it unchanged.
        fragment.itemFocusIos?.modeDalroTix = 2
        fragment.sharedViewModel().allowedPeople.postValue(fragment.selectedPeople)
        fragment.sharedViewModel().focusItemForApps.postValue(fragment.itemFocusIos)
    }
}
