/*
 * Watches the splash view model's ready flag. Each time it turns true, the observer schedules
 * SplashNavigateRunnable on the main looper after 100 ms.
 */
package app.splash.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashReadyObserver implements Observer {
    public final SplashActivity activity;

    public SplashReadyObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SplashActivity splashActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // A null value fails this check and throws; false is ignored.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // A new Handler is created per event, and no handle is kept, so earlier posts cannot
            // be cancelled here.
            new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigateRunnable(splashActivity), 100L);
        }
    }
}
