/*
 * Click handler that asks the allow-app view model to save the fragment's allowed people under the
 * current focus item's name. It also schedules EnableViewRunnable for the clicked view. Nothing is
 * saved when there is no current focus item or the item has no name.
 */
package app.ui.customnewallowapp.observers;

import app.util2.EnableViewRunnable;

import android.view.View;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel;
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;

public final class AddAppClickListener implements View.OnClickListener {
    public final FragmentCustomNewAllowApp fragment;

    public AddAppClickListener(FragmentCustomNewAllowApp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        FragmentCustomNewAllowApp fragment = this.fragment;
        // Posts EnableViewRunnable to run 500 ms later, and only while the view is attached
        // to a window.
        if (it.isAttachedToWindow()) {
            // The runnable is given the clicked view itself.
            it.postDelayed(new EnableViewRunnable(it), 500);
        }
        ItemFocusIos itemFocusIos = fragment.getCurrentFocusItem();
        if (itemFocusIos != null) {
            String name = itemFocusIos.getName();
            if (name != null) {
                // This passes the fragment's allowed people, not its allowed packages.
                fragment.getViewModel().insertItemAllowedPeople(fragment.getAllowedPeople(), name);
            }
        }
    }
}
