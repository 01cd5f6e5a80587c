/*
 * Click handler that turns every app off. It clears the start flag on each app in the full list
 * and in the search results, refreshes both adapters, empties the allowed packages and updates the
 * allow count. It then asks the main view model to delete every allowed app saved under the
 * current focus name. While attached, the clicked view gets EnableViewRunnable posted 500 ms
 * later.
 */
package app.ui.customnewallowapp.observers;

import app.util2.EnableViewRunnable;

import android.view.View;

import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;

import app.focus.adapter.AppSwitchAdapter;
import app.focus.adapter.SearchAppAdapter;


public final class ClearAllClickListener implements View.OnClickListener {
    public final FragmentCustomNewAllowApp fragment;

    public ClearAllClickListener(FragmentCustomNewAllowApp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        FragmentCustomNewAllowApp fragment = this.fragment;
        if (it.isAttachedToWindow()) {
            it.postDelayed(new EnableViewRunnable(it), 500);
        }
        // Both lists are reset because each feeds its own adapter. An app object held in both
        // lists is simply set false twice.
        for (ItemApp itemApp : fragment.getAllApps()) {
            itemApp.setStart(false);
        }
        if (fragment.getAppAdapter() != null) {
            AppSwitchAdapter appAdapter = fragment.getAppAdapter();
            appAdapter.setItems(fragment.getAllApps());
        }
        for (ItemApp resultApp : fragment.getSearchResults()) {
            resultApp.setStart(false);
        }
        if (fragment.getSearchAdapter() != null) {
            SearchAppAdapter searchAdapter = fragment.getSearchAdapter();
            searchAdapter.setItems(fragment.getSearchResults());
        }
        fragment.getAllowedPackages().clear();
        fragment.updateAllowCount();
        ItemFocusIos itemFocusIos = fragment.getCurrentFocusItem();
        if (itemFocusIos != null) {
            String name = itemFocusIos.getName();
            if (name != null) {
                // When no focus item or name is set, the deletion is skipped, but the flags and
                // packages are still cleared on screen.
                fragment.getMainViewModel().deleteAllItemAllowedApp(name);
            }
        }
    }
}
