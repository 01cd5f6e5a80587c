/*
 * Restarts NotificationListenerService when the fragment's view model reports true. It clears
 * App's auto-start flag and starts the service with the CLICK_SWITCH and TIME_CHANGE extras, in
 * the foreground on API 26 and above. It then posts false to the view model's result state.
 */
package app.ui.focusios;

import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.Observer;

import com.zentelin.focus.App;
import com.zentelin.focus.services.NotificationListenerService;
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos;

public final class FocusIosServiceObserver implements Observer {
    public final FragmentFocusIos fragment;

    public FocusIosServiceObserver(FragmentFocusIos fragmentFocusIos) {
        this.fragment = fragmentFocusIos;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentFocusIos fragmentFocusIos = this.fragment;
        Boolean restartRequested = (Boolean) obj;
        // A false value does nothing. Unboxing means the value must not be null.
        if (restartRequested.booleanValue()) {
            App.Companion.setAutoStartSet(false);
            Intent intent = new Intent(App.Companion.getContext(), NotificationListenerService.class);
            intent.putExtra("CLICK_SWITCH", "CLICK_SWITCH");
            intent.putExtra("TIME_CHANGE", "TIME_CHANGE");
            boolean canStartForeground = true;
            // 26 is Android O, the first level with startForegroundService, so older devices use
            // startService.
            if (Build.VERSION.SDK_INT < 26) {
                canStartForeground = false;
            }
            if (canStartForeground) {
                App.Companion.getContext().startForegroundService(intent);
            } else {
                App.Companion.getContext().startService(intent);
            }
            // postValue delivers the false later on the main thread, so observers of that state
            // see it only after this call returns.
            fragmentFocusIos.getViewModel().getResultState().postValue(Boolean.FALSE);
        }
    }
}
