package dalrotix;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.dalrotix.DalroTixViewModel;
import com.zentelin.focus.ui.main.dalrotix.FragmentDalroTix;

import kotlin.jvm.internal.Intrinsics;

/**
 * On a true save signal, tags every allowed person with the focus name and inserts each one
 * through the view model.
 */
public final class DalroTixSaveObserver implements Observer {

    public final FragmentDalroTix fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentDalroTix fragment = this.fragment;
        Boolean saved = (Boolean) t;
        int n = FragmentDalroTix.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Null and false both do nothing.
        if (saved != null && saved) {
            for (ItemAllowedPeople item : fragment.getListPeopleAllowed()) {
                ItemFocusIos focusItem = fragment.getFocusIos();
                String string = focusItem == null ? null : focusItem.getName();
                // Needs a focus item with a name; checkNotNull throws otherwise, but only when
                // the allowed list is not empty.
                Intrinsics.checkNotNull(string);
                item.setNameFocus(string);
                final DalroTixViewModel viewModel = fragment.getViewModel();
                viewModel.insertItemAllowedPeople(item);
            }
        }
    }

    public DalroTixSaveObserver(FragmentDalroTix fragment) {
        this.fragment = fragment;
    }
}
