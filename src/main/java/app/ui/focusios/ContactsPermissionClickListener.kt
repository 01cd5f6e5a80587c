/*
 * Opens dalroTixFragment from the focus preset screen once contacts access is available. It
 * applies a half-second tap guard, posts the current preset as selectedFocus, then either asks for
 * READ_CONTACTS or navigates at once.
 */
package app.ui.focusios

import android.Manifest
import android.os.Build
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos

class ContactsPermissionClickListener(fragment: FragmentFocusIos) : View.OnClickListener {

    private val fragment: FragmentFocusIos = fragment

    override fun onClick(view: View) {
        // block repeated taps for half a second
        if (view.isAttachedToWindow) {
            view.isEnabled = false
            view.postDelayed({ view.isEnabled = true }, 500)
        }
        fragment.mainViewModel.selectedFocus.postValue(fragment.currentPreset)

        // Below API 23 permissions are granted at install time, so navigation happens without a
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // This branch does not navigate; anything that happens after the user answers is
                // up to the result callback registered for permissionLauncher.
                fragment.permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            } else {
                (fragment.activity as MainActivity).navController
                    .navigate(R.id.action_focusIosFragment_to_dalroTixFragment)
            }
        } else {
            (fragment.activity as MainActivity).navController
                .navigate(R.id.action_focusIosFragment_to_dalroTixFragment)
        }
    }
}
