package ui.main.dalrotix.listeners

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewDalroTix
import util.ViewUtils

/**
 * Listener de click para o botão "Adicionar app" na tela de permitir pessoas.
 * Atualiza os LiveData e navega para a tela de seleção de apps.
 */
class DalroTixAddAppClickListener(private val fragment: FragmentCustomNewDalroTix) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (v.isAttachedToWindow) {
            v.postDelayed(ViewUtils.clickRunnable(v, false, v), 500)
        }
        // Unlike the navigate listener, this posts before navigating and leaves the selection and
        // modeDalroTix as they are.
        fragment.sharedViewModel().focusItemForApps.postValue(fragment.itemFocusIos)
        fragment.sharedViewModel().allowedPeople.postValue(fragment.selectedPeople)
        (fragment.activity as MainActivity).navController
            .navigate(R.id.action_customNewDalroTixFragment_to_customNewAllowAppFragment)
    }
}
