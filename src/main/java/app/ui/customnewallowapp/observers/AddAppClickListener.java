package app.ui.customnewallowapp.observers;

import android.view.View;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel;
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;

import viewtools.ViewUtils;

/**
 * Click handler that saves allowedPeople under the current focus's name.
 */
public final class AddAppClickListener implements View.OnClickListener {
    public final FragmentCustomNewAllowApp fragment;

    public AddAppClickListener(FragmentCustomNewAllowApp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        FragmentCustomNewAllowApp fragment = this.fragment;
        int i = FragmentCustomNewAllowApp.DEFAULT_POSITION;
        // Posts ViewUtils.toggleEnabled to run 500 ms later, and only while the view is attached
        // to a window.
        if (it.isAttachedToWindow()) {
            it.postDelayed(ViewUtils.toggleEnabled(it, false, it), 500);
        }
        ItemFocusIos itemFocusIos = fragment.currentFocusItem;
        // Nothing is saved when there is no focus item or the item has no name.
        if (itemFocusIos != null) {
            String name = itemFocusIos.getName();
            if (name != null) {
                ((CustomNewAllowAppViewModel) fragment.getViewModel3()).insertItemAllowedPeople(fragment.allowedPeople, name);
            }
        }
    }
}
