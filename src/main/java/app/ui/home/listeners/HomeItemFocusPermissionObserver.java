/*
 * Bridges a Boolean LiveData to FragmentHome. Each true value schedules the reset work on the main
 * looper instead of running it inside the observer callback, so the work starts after the current
 * dispatch finishes.
 */
package app.ui.home.listeners;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.main.home.FragmentHome;

import kotlin.jvm.internal.Intrinsics;

/**
 * On true, posts FocusIosResetTask to the main thread 100 ms later. False does nothing, and null
 * throws at the check below.
 */
public final class HomeItemFocusPermissionObserver implements Observer {
    public final FragmentHome fragment;

    public HomeItemFocusPermissionObserver(FragmentHome fragmentHome) {
        this.fragment = fragmentHome;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentHome fragmentHome = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragmentHome, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // Each true value gets a new Handler and task, so two trues within 100 ms queue two
            // runs.
            new Handler(Looper.getMainLooper()).postDelayed(new FocusIosResetTask(fragmentHome), 100L);
        }
    }
}
