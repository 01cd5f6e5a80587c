/*
 * Opens the system Usage Access settings screen on click. If the view is attached to a window, an
 * EnableViewRunnable for it is posted to run 500 ms later; the settings activity is started either
 * way.
 */
package d.f.a.p.d.apps;

import app.util2.EnableViewRunnable;

import android.content.Intent;
import android.view.View;

import com.zentelin.focus.ui.main.apps.FragmentApps;


public final class UsageAccessClickListener implements View.OnClickListener {

    public final FragmentApps fragment;

    public UsageAccessClickListener(FragmentApps fragmentApps) {
        this.fragment = fragmentApps;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentApps appsFragment = this.fragment;
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), 500);
        }
        appsFragment.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
    }
}
