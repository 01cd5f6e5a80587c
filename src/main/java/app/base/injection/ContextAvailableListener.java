/*
 * Injects an InjectableActivity once its context becomes available. It casts the activity's
 * generated component to ActivityInjector and passes the activity in as a BaseActivity, and the
 * activity's injected flag keeps this to a single run.
 */
package app.base.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ContextAvailableListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        if (injectableActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated callback returns early at the check
        // above.
        injectableActivity.injected = true;
        ((ActivityInjector) injectableActivity.generatedComponent()).inject((BaseActivity) injectableActivity);
    }

    public ContextAvailableListener(InjectableActivity activity) {
        this.activity = activity;
    }
}
