/*
 * LiveData observer for the full people list. Each non-null emission replaces listPeopleAll, then
 * asks the main view model for the focus's allowed people. It then hides the no-data text and
 * calls applyMode. The request comes after the cache is refilled, so its result finds
 * listPeopleAll already updated.
 */
package dalrotix;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Fills the people list, then requests the people allowed for the current focus; a null list
 * shows the no-data text instead.
 */
public final class AllowedPeopleListObserver implements Observer {

    public final FragmentAllowedPeople fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentAllowedPeople fragment = this.fragment;
        List<ItemAllowedPeople> it = (List<ItemAllowedPeople>) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it != null) {
            // An empty list still counts as data: it empties the cache and hides the no-data text.
            fragment.getListPeopleAll().clear();
            fragment.getListPeopleAll().addAll(it);
            ItemFocusIos focusItem = fragment.getFocusIos();
            String name = focusItem == null ? null : focusItem.getName();
            // Without a focus item the request is skipped, but the caches and views still update.
            if (name != null) {
                fragment.getMainViewModel().getAllItemAllowedPeople(name);
            }
            fragment.getBinding().tvNoData.setVisibility(View.GONE);
            fragment.applyMode();
        } else {
            // Only a null emission shows the no-data text; the cached list stays as it was.
            fragment.getBinding().tvNoData.setVisibility(View.VISIBLE);
        }
    }

    public AllowedPeopleListObserver(FragmentAllowedPeople fragment) {
        this.fragment = fragment;
    }
}
