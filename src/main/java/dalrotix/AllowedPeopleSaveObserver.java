/*
 * LiveData observer for a save signal. On true it stamps each entry of listPeopleAllowed with the
 * current focus name and passes it to the view model's insertItemAllowedPeople, one item at a
 * time.
 */
package dalrotix;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.dalrotix.AllowedPeopleViewModel;
import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople;

import kotlin.jvm.internal.Intrinsics;

/**
 * On a true save signal, tags every allowed person with the focus name and inserts each one
 * through the view model.
 */
public final class AllowedPeopleSaveObserver implements Observer {

    public final FragmentAllowedPeople fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentAllowedPeople fragment = this.fragment;
        Boolean saved = (Boolean) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Null and false both do nothing.
        if (saved != null && saved) {
            // Iterates listPeopleAllowed directly; adding to or removing from it during the loop
            // would throw ConcurrentModificationException.
            for (ItemAllowedPeople item : fragment.getListPeopleAllowed()) {
                // The name is read again for every item; with an empty list it is never read.
                ItemFocusIos focusItem = fragment.getFocusIos();
                String focusName = focusItem == null ? null : focusItem.getName();
                // Needs a focus item with a name; checkNotNull throws otherwise, but only when
                // the allowed list is not empty.
                Intrinsics.checkNotNull(focusName);
                // The list's own item object is changed, so the in-memory allowed list also
                // carries the focus name afterwards.
                item.setNameFocus(focusName);
                final AllowedPeopleViewModel viewModel = fragment.getViewModel();
                viewModel.insertItemAllowedPeople(item);
            }
        }
    }

    public AllowedPeopleSaveObserver(FragmentAllowedPeople fragment) {
        this.fragment = fragment;
    }
}
