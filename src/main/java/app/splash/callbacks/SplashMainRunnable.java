/*
 * Moves from the splash screen to MainActivity once, guarded by the activity's mainScheduled flag,
 * and finishes the splash activity.
 */
package app.splash.callbacks;

import android.content.Intent;

import com.zentelin.focus.ui.main.MainActivity;
import com.zentelin.focus.ui.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashMainRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashMainRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // Logs the activity and the flag value joined with no separator.
        timber.log.Timber.d("goMain  " + splashActivity + splashActivity.getMainScheduled());
        // The flag is cleared before navigating, so a second run finds it false and starts no
        // duplicate MainActivity.
        if (splashActivity.getMainScheduled()) {
            splashActivity.setMainScheduled(false);
            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            splashActivity.finish();
        }
    }
}
