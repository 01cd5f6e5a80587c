/*
 * Click handler for CustomPermissionDialogFragment. If the clicked view is attached, it queues
 * EnableViewRunnable on that view to run 600 ms later. It then calls onCancel() on the fragment's
 * listener, if one is set.
 */
package app.ui.dialog;

import app.util2.EnableViewRunnable;

import android.view.View;


public final class CancelClickListener implements View.OnClickListener {
    public final CustomPermissionDialogFragment owner;

    @Override
    public final void onClick(View v) {
        CustomPermissionDialogFragment customPermissionDialogFragment = this.owner;
        // A detached view gets nothing queued, since postDelayed would have no attached handler to
        // run it on.
        if (v.isAttachedToWindow()) {
            v.postDelayed(new EnableViewRunnable(v), 600L);
        }
        CustomPermissionDialogFragment.ConfirmCancelListener confirmCancelListener = customPermissionDialogFragment.getListener();
        // With no listener set, the click does nothing beyond the delayed step.
        if (confirmCancelListener != null) {
            confirmCancelListener.onCancel();
        }
    }

    public CancelClickListener(CustomPermissionDialogFragment customPermissionDialogFragment) {
        this.owner = customPermissionDialogFragment;
    }
}
