/*
 * Lets FragmentHome act on a navigation flag from LiveData without navigating inside the observer
 * callback. The work itself lives in FocusIosNavTask.
 */
package app.ui.home.listeners;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.main.home.FragmentHome;

import kotlin.jvm.internal.Intrinsics;

/**
 * On true, posts FocusIosNavTask to the main thread 100 ms later. False does nothing.
 */
public final class HomeNavigateFocusIosObserver implements Observer {
    public final FragmentHome fragment;

    public HomeNavigateFocusIosObserver(FragmentHome fragmentHome) {
        this.fragment = fragmentHome;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentHome fragmentHome = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragmentHome, "this$0");
        // A null value throws here instead of counting as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // The Handler is not kept, so this class cannot cancel the posted task, and each true
            // value queues its own run.
            new Handler(Looper.getMainLooper()).postDelayed(new FocusIosNavTask(fragmentHome), 100L);
        }
    }
}
