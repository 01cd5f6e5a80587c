/*
 * On a true access value it records in app preferences that access was granted, then schedules the
 * emoji navigation task on the main thread 100 ms later. A false value does nothing.
 */
package app.ui.home.listeners;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.zentelin.focus.App;
import com.zentelin.focus.ui.main.home.FragmentHome;

import kotlin.jvm.internal.Intrinsics;

public final class HomeAccessObserver implements Observer {
    public final FragmentHome fragment;

    public HomeAccessObserver(FragmentHome fragmentHome) {
        this.fragment = fragmentHome;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentHome fragmentHome = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragmentHome, "this$0");
        // Unlike the observers that skip null, a null value throws here instead of being ignored.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            App.Companion companion = App.Companion;
            // The flag is written only when it is not yet set, and apply saves it asynchronously.
            if (!companion.getPrefs().getBoolean("PER_ACCESS", false)) {
                companion.getPrefs().edit().putBoolean("PER_ACCESS", true).apply();
            }
            new Handler(Looper.getMainLooper()).postDelayed(new CreateEmojiNavTask(fragmentHome), 100L);
        }
    }
}
