/*
 * LiveData observer that seeds the allowed list from the people stored for the focus. The first
 * non-null emission replaces listPeopleAllowed and calls applyMode. It then restores any saved
 * search text into the search view so the list is filtered again.
 */
package dalrotix;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Takes the focus's stored people as the allowed list once; dataLoaded stops later emissions from
 * overwriting it.
 */
public final class AllowedPeopleStoredObserver implements Observer {

    public final FragmentAllowedPeople fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentAllowedPeople fragment = this.fragment;
        List<ItemAllowedPeople> it = (List<ItemAllowedPeople>) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it != null && !fragment.getDataLoaded()) {
            // The flag is set before the list changes, so an emission arriving while this runs is
            // already ignored.
            fragment.setDataLoaded(true);
            fragment.getListPeopleAllowed().clear();
            fragment.getListPeopleAllowed().addAll(it);
            fragment.applyMode();
            boolean hasQuery = fragment.getSearchQuery().length() > 0;
            // Reapplies a non-empty stored query without submitting it.
            if (hasQuery) {
                // With a query text listener attached, setQuery still calls onQueryTextChange even
                // though it does not submit, so the filter runs with the stored text.
                fragment.getBinding().searchView.setQuery(fragment.getSearchQuery(), false);
            }
        }
    }

    public AllowedPeopleStoredObserver(FragmentAllowedPeople fragment) {
        this.fragment = fragment;
    }
}
