/*
 * LiveData observer for the selected focus item. A non-null item becomes the fragment's focusIos
 * before the view model is asked to load all people, so whatever that load triggers finds the
 * focus already set. Null emissions are ignored and keep the previous focus.
 */
package dalrotix;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.dalrotix.AllowedPeopleViewModel;
import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the selected focus item, then asks the view model to load all people using the fragment
 * context.
 */
public final class AllowedPeopleSelectionObserver implements Observer {

    public final FragmentAllowedPeople fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentAllowedPeople fragment = this.fragment;
        // The cast accepts null, which the following check then filters out.
        ItemFocusIos it = (ItemFocusIos) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it != null) {
            fragment.setFocusIos(it);
            final AllowedPeopleViewModel viewModel = fragment.getViewModel();
            // requireContext throws when the fragment is not attached.
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            viewModel.getAllPeople(context);
        }
    }

    public AllowedPeopleSelectionObserver(FragmentAllowedPeople fragment) {
        this.fragment = fragment;
    }
}
