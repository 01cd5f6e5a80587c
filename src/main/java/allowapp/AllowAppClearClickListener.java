/*
 * Resets the allow-app screen when its clear button is clicked. It unmarks every allowed app and
 * search result, then pushes those lists back to their adapters if the adapters exist. It then
 * empties the candidate list, refreshes the selected count and asks the main view model to delete
 * the stored allowed apps for the current focus.
 */
package allowapp;

import app.util2.EnableViewRunnable;

import android.view.View;

import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.MainViewModel;
import com.zentelin.focus.ui.main.allowapp.FragmentAllowApp;

import app.focus.adapter.AppSwitchAdapter;
import app.focus.adapter.SearchAppAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AllowAppClearClickListener implements View.OnClickListener {

    public final FragmentAllowApp fragment;
    @Override
    public final void onClick(View it) {
        final FragmentAllowApp fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "view");
        if (it.isAttachedToWindow()) {
            // The EnableViewRunnable for the clicked view is posted 500 ms later, and only while
            // the view is attached, because a detached view would not run it.
            it.postDelayed(new EnableViewRunnable(it), 500);
        }
        List<ItemApp> appItems = fragment.getAllowedApps();
        int i = 0;
        int itemCount = appItems.size();
        // This sets start to false on every item in place, so an adapter showing these same item
        // objects shows them unmarked.
        while (i < itemCount) {
            int index = i++;
            appItems.get(index).setStart(false);
        }
        // Each adapter may still be null before it is set up; the item lists are reset either way.
        if (fragment.getAppAdapter() != null) {
            AppSwitchAdapter appAdapter = fragment.getAppAdapter();
            appAdapter.setItems(fragment.getAllowedApps());
        }
        i = 0;
        appItems = fragment.getSearchResults();
        itemCount = appItems.size();
        while (i < itemCount) {
            int index = i++;
            appItems.get(index).setStart(false);
        }
        if (fragment.getSearchAdapter() != null) {
            SearchAppAdapter searchAdapter = fragment.getSearchAdapter();
            searchAdapter.setItems(fragment.getSearchResults());
        }
        // Emptying the candidates here keeps a later save from writing back the apps that were
        // just cleared.
        fragment.getCandidateApps().clear();
        fragment.updateSelectedCount();
        ItemFocusIos currentFocusApp = fragment.getCurrentFocusApp();
        // With no current focus, or one without a name, nothing is deleted from storage; only the
        // on-screen state is reset.
        String focusName = currentFocusApp == null ? null : currentFocusApp.getName();
        if (focusName != null) {
            final MainViewModel mViewModel = fragment.getMainViewModel();
            mViewModel.deleteAllItemAllowedApp(focusName);
        }
    }

    public AllowAppClearClickListener(FragmentAllowApp fragment) {
        this.fragment = fragment;
    }
}
