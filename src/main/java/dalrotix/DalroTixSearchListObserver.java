package dalrotix;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.ui.main.dalrotix.FragmentDalroTix;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Replaces the favourites with each non-null list; it changes no adapter or view.
 */
public final class DalroTixSearchListObserver implements Observer {

    public final FragmentDalroTix fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentDalroTix fragment = this.fragment;
        List<ItemAllowedPeople> it = (List<ItemAllowedPeople>) t;
        int n = FragmentDalroTix.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it != null) {
            fragment.getListPeopleFavourite().clear();
            fragment.getListPeopleFavourite().addAll(it);
        }
    }

    public DalroTixSearchListObserver(FragmentDalroTix fragment) {
        this.fragment = fragment;
    }
}
