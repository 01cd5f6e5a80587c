/*
 * Handles the add-app tap on the custom allowed-people screen. It posts the focus item to
 * pendingFocus and the current selectedPeople to allowedPeopleCache, then navigates to the
 * allow-app screen.
 */
package ui.main.dalrotix.listeners

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople

/**
 * Listener de click para o botão "Adicionar app" na tela de permitir pessoas.
 * Atualiza os LiveData e navega para a tela de seleção de apps.
 */
class AllowedPeopleAddAppClickListener(private val fragment: FragmentCustomNewAllowedPeople) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (v.isAttachedToWindow) {
            // The re-enabling runnable is scheduled 500 ms out, and only while the view is
            // attached to a window.
            v.postDelayed(EnableViewRunnable(v), 500)
        }
        // Unlike the navigate listener, this posts before navigating and leaves the selection and
        // modeDalroTix as they are.
        fragment.mainViewModel.pendingFocus.postValue(fragment.itemFocusIos)
        // postValue hands both values to the main thread later, so they reach observers after
        // navigation has begun.
        fragment.mainViewModel.allowedPeopleCache.postValue(fragment.selectedPeople)
        (fragment.activity as MainActivity).navController
            .navigate(R.id.action_customNewDalroTixFragment_to_customNewAllowAppFragment)
    }
}
