package app.ui.dialog;

import android.view.View;

import app.common.view.utils.ViewUtils;

public final class CancelClickListener implements View.OnClickListener {
    public final CustomPermissionDialogFragment owner;

    @Override
    public final void onClick(View v) {
        CustomPermissionDialogFragment customPermissionDialogFragment = this.owner;
        int i = CustomPermissionDialogFragment.DEFAULT_VALUE;
        if (v.isAttachedToWindow()) {
            v.postDelayed(ViewUtils.debounce(v, false, v), 600L);
        }
        CustomPermissionDialogFragment.ConfirmCancelListener confirmCancelListener = customPermissionDialogFragment.listener;
        // The listener is read at click time, so one set after construction is still used.
        if (confirmCancelListener != null) {
            confirmCancelListener.onCancel();
        }
    }

    public CancelClickListener(CustomPermissionDialogFragment customPermissionDialogFragment) {
        this.owner = customPermissionDialogFragment;
    }
}
