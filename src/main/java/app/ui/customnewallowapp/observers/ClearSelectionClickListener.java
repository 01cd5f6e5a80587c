package app.ui.customnewallowapp.observers;

import android.view.View;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel;
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;

import viewtools.ViewUtils;

/**
 * Click handler that empties the allowed-app names, saves allowedPeople for the focus and
 * refreshes the count.
 */
public final class ClearSelectionClickListener implements View.OnClickListener {
    public final FragmentCustomNewAllowApp fragment;

    public ClearSelectionClickListener(FragmentCustomNewAllowApp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        FragmentCustomNewAllowApp fragment = this.fragment;
        int i = FragmentCustomNewAllowApp.DEFAULT_POSITION;
        if (it.isAttachedToWindow()) {
            it.postDelayed(ViewUtils.toggleEnabled(it, false, it), 500);
        }
        // The names are cleared even when no save follows. The count is refreshed in both cases.
        fragment.allowedAppNames.clear();
        ItemFocusIos itemFocusIos = fragment.currentFocusItem;
        if (itemFocusIos != null) {
            String name = itemFocusIos.getName();
            if (name != null) {
                ((CustomNewAllowAppViewModel) fragment.getViewModel3()).insertItemAllowedPeople(fragment.allowedPeople, name);
            }
        }
        fragment.updateAllowCount();
    }
}
