/*
 * Handles the result of a permission request from the custom allowed-people screen. A denial shows
 * a dialog with the permission_internal_storage text. A grant cancels notification 1 through the
 * system NotificationManager and posts the focus item to focusItemLiveData.
 */
package ui.main.dalrotix.listeners

import android.app.NotificationManager
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople

/**
 * Callback para o resultado do pedido de permissão.
 * Se a permissão não for concedida, mostra uma mensagem ao usuário.
 * Se concedida, cancela a notificação de ID 1 e publica o item de foco.
 */
class AllowedPeopleNotificationPermissionCallback(
    private val fragment: FragmentCustomNewAllowedPeople
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        // On denial only a message is shown, so focusItemLiveData is posted only when permission
        // is granted.
        if (!isGranted) {
            // requireContext throws if the fragment is no longer attached when the result arrives.
            fragment.showPermissionDialog(
                fragment.requireContext(),
                R.string.permission_internal_storage
            )
        } else {
            // Cancela a notificação de ID 1.
            val notificationManager = App.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Uses the application context, not the fragment's. Cancelling an ID that is not
            // showing does nothing.
            notificationManager.cancel(1)
            // postValue delivers the focus item to observers later on the main thread, not inside
            // this callback.
            fragment.mainViewModel.focusItemLiveData.postValue(fragment.itemFocusIos)
        }
    }
}
