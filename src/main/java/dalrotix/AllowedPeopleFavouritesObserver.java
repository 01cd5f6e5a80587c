/*
 * LiveData observer that copies each emitted list of allowed people into the fragment's
 * listPeopleFavourite cache, for later code that reads the favourites from the fragment.
 */
package dalrotix;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Replaces the favourites with each non-null list; it changes no adapter or view.
 */
public final class AllowedPeopleFavouritesObserver implements Observer {

    public final FragmentAllowedPeople fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentAllowedPeople fragment = this.fragment;
        // The cast checks only that the value is a List; the element type is assumed.
        List<ItemAllowedPeople> it = (List<ItemAllowedPeople>) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it != null) {
            // The contents are replaced in place rather than the list being reassigned, and an
            // empty emission leaves the cache empty.
            fragment.getListPeopleFavourite().clear();
            fragment.getListPeopleFavourite().addAll(it);
        }
    }

    public AllowedPeopleFavouritesObserver(FragmentAllowedPeople fragment) {
        this.fragment = fragment;
    }
}
