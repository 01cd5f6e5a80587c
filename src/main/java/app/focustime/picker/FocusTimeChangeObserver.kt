package app.focustime.picker

import android.content.Intent
import android.os.Build
import androidx.lifecycle.Observer
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.services.NotificationListenerService
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime

class FocusTimeChangeObserver(private val fragment: FragmentFocusTime) : Observer<Boolean> {

    override fun onChanged(isChanged: Boolean) {
        // A false value does nothing, so neither the service nor navigation is triggered by it.
        if (isChanged) {
            // Enviar el foco seleccionado al ViewModel principal
            fragment.mainViewModel.focusItem.postValue(fragment.focusItem)

            // Iniciar servicio si no es un modo Gaming
            if (fragment.focusItem?.name != "Gaming") {
                // A null focusItem also passes the "Gaming" check, so the service starts in that
                // case too.
                val intent = Intent(App.getContext(), NotificationListenerService::class.java)
                intent.putExtra("TIME_CHANGE", "TIME_CHANGE")
                // From API 26 a service started from the background needs startForegroundService,
                // and that service must then call startForeground.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    App.getContext().startForegroundService(intent)
                } else {
                    App.getContext().startService(intent)
                }
            }

            // Navegar a la siguiente pantalla
            (fragment.getActivity() as MainActivity).navController
                .navigate(R.id.action_focusTimeFragment_to_focusIosFragment)

            // Restablecer el estado de visibilidad en el ViewModel
            fragment.viewModel.automationSaved.postValue(false)
        }
    }
}
