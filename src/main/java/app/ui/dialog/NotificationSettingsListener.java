/*
 * Click handler that opens the system notification listener settings screen from
 * PermissionSheetFragment. Before that, it queues EnableViewRunnable on the clicked view 500 ms
 * later when the view is attached.
 */
package app.ui.dialog;

import app.util2.EnableViewRunnable;

import android.content.Intent;
import android.view.View;


public final class NotificationSettingsListener implements View.OnClickListener {
    public final PermissionSheetFragment owner;

    @Override
    public final void onClick(View it) {
        PermissionSheetFragment permissionSheetFragment = this.owner;
        if (it.isAttachedToWindow()) {
            it.postDelayed(new EnableViewRunnable(it), 500L);
        }
        // The action string matches Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, and it is
        // started from the fragment.
        permissionSheetFragment.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }

    public NotificationSettingsListener(PermissionSheetFragment permissionSheetFragment) {
        this.owner = permissionSheetFragment;
    }
}
