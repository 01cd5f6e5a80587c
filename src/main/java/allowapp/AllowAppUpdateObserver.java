/*
 * Applies a fresh allowed-app list to the screen. It replaces the fragment's allowed apps and
 * marks each one that is also a candidate. It then refreshes the adapter and selected count, shows
 * the title, reruns any saved search and hides the container view.
 */
package allowapp;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.ui.main.allowapp.FragmentAllowApp;

import app.focus.adapter.AppSwitchAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AllowAppUpdateObserver implements Observer {

    public final FragmentAllowApp fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentAllowApp fragment = this.fragment;
        List<ItemApp> newList = (List<ItemApp>) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (newList != null) {
            // The list is cleared and refilled in place, so anything holding this list sees the
            // new contents.
            fragment.getAllowedApps().clear();
            fragment.getAllowedApps().addAll(newList);
            // For each candidate, the first allowed app with an equal package is marked and the
            // search stops. For example, if candidate "a" matches allowed apps ["b", "a"], only
            // the second one becomes started.
            for (ItemApp candidateApp : fragment.getCandidateApps()) {
                for (ItemApp item : fragment.getAllowedApps()) {
                    if (!Intrinsics.areEqual(candidateApp.getPackageApp(), item.getPackageApp())) continue;
                    item.setStart(true);
                    break;
                }
            }
            if (fragment.getAppAdapter() != null) {
                AppSwitchAdapter appAdapter = fragment.getAppAdapter();
                // newList is passed rather than allowedApps, but addAll puts the same item objects
                // in both lists, so the start flags set above show in the adapter.
                appAdapter.setItems(newList);
            }
            fragment.updateSelectedCount();
            fragment.getBinding().titleText.setVisibility(View.VISIBLE);
            // The search is rerun with submit set to true only when a query was typed, so the
            // results match the new list.
            boolean hasQuery = fragment.getTextQuery().length() > 0;
            if (hasQuery) {
                fragment.getBinding().searchView.setQuery(fragment.getTextQuery(), true);
            }
            fragment.getBinding().container.setVisibility(View.GONE);
        }
    }

    public AllowAppUpdateObserver(FragmentAllowApp fragment) {
        this.fragment = fragment;
    }
}
