/*
 * Click handler that empties the allowed packages, saves the fragment's allowed people under the
 * current focus name through the allow-app view model, and then refreshes the allow count. Unlike
 * clearing all, it leaves the apps' start flags and both adapters unchanged.
 */
package app.ui.customnewallowapp.observers;

import app.util2.EnableViewRunnable;

import android.view.View;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel;
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;


public final class ClearSelectionClickListener implements View.OnClickListener {
    public final FragmentCustomNewAllowApp fragment;

    public ClearSelectionClickListener(FragmentCustomNewAllowApp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        FragmentCustomNewAllowApp fragment = this.fragment;
        // This is the same 500 ms EnableViewRunnable post as the other handlers and is skipped for
        // a detached view.
        if (it.isAttachedToWindow()) {
            it.postDelayed(new EnableViewRunnable(it), 500);
        }
        fragment.getAllowedPackages().clear();
        ItemFocusIos itemFocusIos = fragment.getCurrentFocusItem();
        if (itemFocusIos != null) {
            String name = itemFocusIos.getName();
            if (name != null) {
                // The save runs only when a named focus item is set. The count on the next line
                // updates either way.
                fragment.getViewModel().insertItemAllowedPeople(fragment.getAllowedPeople(), name);
            }
        }
        fragment.updateAllowCount();
    }
}
