/*
 * Click handler that dismisses DeleteItemDialogFragment, first queuing EnableViewRunnable on the
 * clicked view 500 ms later if that view is attached to a window.
 */
package app.ui.dialog;

import app.util2.EnableViewRunnable;

import android.view.View;


public final class DismissClickListener implements View.OnClickListener {
    public final DeleteItemDialogFragment owner;

    @Override
    public final void onClick(View it) {
        DeleteItemDialogFragment deleteItemDialogFragment = this.owner;
        if (it.isAttachedToWindow()) {
            it.postDelayed(new EnableViewRunnable(it), 500L);
        }
        // Runs whether or not the delayed step was queued.
        deleteItemDialogFragment.dismiss();
    }

    public DismissClickListener(DeleteItemDialogFragment deleteItemDialogFragment) {
        this.owner = deleteItemDialogFragment;
    }
}
