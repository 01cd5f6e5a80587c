/*
 * Moves from the splash screen to MainActivity without any guard, finishes the splash activity,
 * and then resets the view model's ready state to false.
 */
package app.splash.callbacks;

import android.content.Intent;

import com.zentelin.focus.ui.main.MainActivity;
import com.zentelin.focus.ui.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashNavigateRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashNavigateRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
        // postValue delivers false asynchronously on the main thread. A later observer then
        // receives false instead of the old true.
        splashActivity.getViewModel().getReadyState().postValue(Boolean.FALSE);
    }
}
