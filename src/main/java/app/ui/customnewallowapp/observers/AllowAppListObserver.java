/*
 * Reacts to the full list of apps. It stores the list on the fragment, marks each app whose
 * package is among the allowed packages, switches the toolbar between its empty and content
 * states, and refreshes the app adapter and the allow count. It then shows the title, hides the
 * container and resubmits any pending search text. The allowed packages must already be loaded for
 * the marks to be set.
 */
package app.ui.customnewallowapp.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;

import app.focus.adapter.AppSwitchAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AllowAppListObserver implements Observer<List<ItemApp>> {
    public final FragmentCustomNewAllowApp fragment;

    public AllowAppListObserver(FragmentCustomNewAllowApp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<ItemApp> it) {
        FragmentCustomNewAllowApp fragment = this.fragment;
        if (it != null) {
            fragment.setAllApps(it);
            // For example, allowed packages [a, b] with apps [a, c, b] mark the first and third
            // apps. An empty allowed list marks nothing and shows the empty state.
            if (fragment.getAllowedPackages().size() > 0) {
                for (String allowedPackage : fragment.getAllowedPackages()) {
                    for (ItemApp app : fragment.getAllApps()) {
                        if (Intrinsics.areEqual(allowedPackage, app.getPackageApp())) {
                            app.setStart(true);
                            // The inner loop stops at the first app with the package, so if two
                            // apps share a package only the first is marked.
                            break;
                        }
                    }
                }
                fragment.getBinding().toolbar.emptyState.setVisibility(View.INVISIBLE);
                fragment.getBinding().toolbar.contentState.setVisibility(View.VISIBLE);
            } else {
                fragment.getBinding().toolbar.emptyState.setVisibility(View.VISIBLE);
                fragment.getBinding().toolbar.contentState.setVisibility(View.INVISIBLE);
            }

            if (fragment.getAppAdapter() != null) {
                AppSwitchAdapter appAdapter = fragment.getAppAdapter();
                appAdapter.setItems(it);
            }
            fragment.updateAllowCount();

            fragment.getBinding().titleText.setVisibility(View.VISIBLE);
            fragment.getBinding().container.setVisibility(View.GONE);
            if (fragment.getTextQuery().length() > 0) {
                // Passing true submits the query, so the search listener runs again now that the
                // new app list is stored.
                fragment.getBinding().searchView.setQuery(fragment.getTextQuery(), true);
            }
        }
    }
}
