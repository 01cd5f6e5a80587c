package app.ui.home.listeners;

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
        // Asks for READ_CONTACTS only on true, on API 23 or newer, and when not already granted (0
        // is PERMISSION_GRANTED). Below API 23 nothing is requested.
        if (bool.booleanValue() && Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(fragmentHome.requireContext(), "android.permission.READ_CONTACTS") != 0) {
            fragmentHome.getPermissionLauncher().launch("android.permission.READ_CONTACTS");
        }
    }
}
