package app.ui.customnewallowapp.observers

import app.util2.EnableViewRunnable

import android.view.View
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp

/**
 * Listener de click para o botão "voltar" da tela de seleção de apps.
 */
class AllowAppBackClickListener(
    private val fragment: FragmentCustomNewAllowApp
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (v.isAttachedToWindow) {
            // Posted only while the view is attached to a window; the back-stack pop below runs
            // whether or not it was posted.
            v.postDelayed(EnableViewRunnable(v), 500)
        }
        (fragment.activity as MainActivity).navController.popBackStack(R.id.customNewAllowAppFragment, true)
    }
}
