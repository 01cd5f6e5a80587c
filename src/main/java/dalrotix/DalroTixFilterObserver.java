package dalrotix;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.ui.main.dalrotix.FragmentDalroTix;

import app.ui.binding.DalroTixBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Loads the full people list once; dataLoaded stops later emissions from overwriting allPeople.
 */
public final class DalroTixFilterObserver implements Observer {

    public final FragmentDalroTix fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentDalroTix fragment = this.fragment;
        List<ItemAllowedPeople> it = (List<ItemAllowedPeople>) t;
        int n = FragmentDalroTix.defaultValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it != null && !fragment.dataLoaded) {
            fragment.dataLoaded = true;
            fragment.allPeople.clear();
            fragment.allPeople.addAll(it);
            fragment.updateAllowedPeople();
            boolean bl = fragment.searchQuery.length() > 0;
            // Reapplies a non-empty stored query without submitting it.
            if (bl) {
                ((DalroTixBinding) fragment.getBinding()).searchView.setQuery(fragment.searchQuery, false);
            }
        }
    }

    public DalroTixFilterObserver(FragmentDalroTix fragment) {
        this.fragment = fragment;
    }
}
