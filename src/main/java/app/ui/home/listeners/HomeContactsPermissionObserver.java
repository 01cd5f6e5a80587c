/*
 * Turns a true value into a READ_CONTACTS request through the home fragment's permission launcher,
 * and asks only when the permission is still missing. A false value is ignored, and a null value
 * throws at the check.
 */
package app.ui.home.listeners;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.main.home.FragmentHome;

import kotlin.jvm.internal.Intrinsics;

public final class HomeContactsPermissionObserver implements Observer {
    public final FragmentHome fragment;

    public HomeContactsPermissionObserver(FragmentHome fragmentHome) {
        this.fragment = fragmentHome;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentHome fragmentHome = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragmentHome, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // Asks for READ_CONTACTS only on true, on API 23 or newer, and when not already granted.
        // Below API 23 nothing is requested.
        if (bool.booleanValue() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(fragmentHome.requireContext(), "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            // The user's answer arrives later in the launcher's callback, and this method returns
            // right after launching the request.
            fragmentHome.getContactsPermissionLauncher().launch("android.permission.READ_CONTACTS");
        }
    }
}
