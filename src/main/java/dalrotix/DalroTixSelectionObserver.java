package dalrotix;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.dalrotix.DalroTixViewModel;
import com.zentelin.focus.ui.main.dalrotix.FragmentDalroTix;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the selected focus item, then asks the view model to load all people using the fragment
 * context.
 */
public final class DalroTixSelectionObserver implements Observer {

    public final FragmentDalroTix fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentDalroTix fragment = this.fragment;
        ItemFocusIos it = (ItemFocusIos) t;
        int n = FragmentDalroTix.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it != null) {
            fragment.setFocusIos(it);
            final DalroTixViewModel viewModel = fragment.getViewModel();
            // requireContext throws when the fragment is not attached.
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            viewModel.getAllPeople(context);
        }
    }

    public DalroTixSelectionObserver(FragmentDalroTix fragment) {
        this.fragment = fragment;
    }
}
