/*
 * Opens the delete dialog for the focus item shown on the focus screen when its control is
 * clicked. It posts an EnableViewRunnable for the clicked view after 500 ms, then gives a new
 * DeleteItemDialogFragment the fragment's current preset and shows it through the child fragment
 * manager without a tag.
 */
package app.ui.focusios;

import android.view.View;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos;

import app.ui.dialog.DeleteItemDialogFragment;
import app.util2.EnableViewRunnable;

public final class FocusIosDetailClickListener implements View.OnClickListener {
    public final FragmentFocusIos fragment;

    public FocusIosDetailClickListener(FragmentFocusIos fragmentFocusIos) {
        this.fragment = fragmentFocusIos;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentFocusIos fragmentFocusIos = this.fragment;
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), 500);
        }
        DeleteItemDialogFragment deleteItemDialogFragment = new DeleteItemDialogFragment();
        ItemFocusIos itemFocusIos = fragmentFocusIos.getCurrentPreset();
        // With no current preset the dialog is still shown, just without an item set.
        if (itemFocusIos != null) {
            deleteItemDialogFragment.setItemFocus(itemFocusIos);
        }
        deleteItemDialogFragment.show(fragmentFocusIos.getChildFragmentManager(), null);
    }
}
