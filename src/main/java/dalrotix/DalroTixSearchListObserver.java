package dalrotix;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.ui.main.dalrotix.FragmentDalroTix;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Replaces searchResults with each non-null list; it changes no adapter or view.
 */
public final class DalroTixSearchListObserver implements Observer {

    public final FragmentDalroTix fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentDalroTix fragment = this.fragment;
        List<ItemAllowedPeople> it = (List<ItemAllowedPeople>) t;
        int n = FragmentDalroTix.defaultValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it != null) {
            fragment.searchResults.clear();
            fragment.searchResults.addAll(it);
        }
    }

    public DalroTixSearchListObserver(FragmentDalroTix fragment) {
        this.fragment = fragment;
    }
}
