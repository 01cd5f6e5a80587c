/*
 * Observes a favorites list and mirrors each non-null emission into the favorites list that
 * FragmentCustomNewAllowedPeople owns.
 */
package ui.main.dalrotix.listeners;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople;

import java.util.List;

/**
 * Keeps favorites as a copy of the latest non-null list. A null value leaves the previous
 * contents.
 */
public final class FavoritePeopleObserver implements Observer {
    public final FragmentCustomNewAllowedPeople fragment;

    public FavoritePeopleObserver(FragmentCustomNewAllowedPeople fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentCustomNewAllowedPeople fragment = this.fragment;
        // The cast is unchecked, so the element type is only checked when items are read.
        List<ItemAllowedPeople> list = (List<ItemAllowedPeople>) obj;
        if (list != null) {
            // Clearing first makes each emission replace the contents rather than append to them.
            fragment.getFavorites().clear();
            // Only the items are copied into the fragment's own list, so later changes to the
            // emitted list object are not seen there.
            fragment.getFavorites().addAll(list);
        }
    }
}
