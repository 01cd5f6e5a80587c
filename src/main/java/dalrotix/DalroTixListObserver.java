package dalrotix;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.dalrotix.FragmentDalroTix;

import app.ui.binding.DalroTixBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Fills the people list, then requests the people allowed for the current focus; a null list
 * shows the no-data text instead.
 */
public final class DalroTixListObserver implements Observer {

    public final FragmentDalroTix fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentDalroTix fragment = this.fragment;
        List<ItemAllowedPeople> it = (List<ItemAllowedPeople>) t;
        int n = FragmentDalroTix.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it != null) {
            fragment.getListPeopleAll().clear();
            fragment.getListPeopleAll().addAll(it);
            ItemFocusIos focusItem = fragment.getFocusIos();
            String name = focusItem == null ? null : focusItem.getName();
            // Without a focus item the request is skipped, but the caches and views still update.
            if (name != null) {
                fragment.getMainViewModel().getAllItemAllowedPeople(name);
            }
            ((DalroTixBinding) fragment.getBinding()).tvNoData.setVisibility(View.GONE);
            fragment.applyMode();
        } else {
            ((DalroTixBinding) fragment.getBinding()).tvNoData.setVisibility(View.VISIBLE);
        }
    }

    public DalroTixListObserver(FragmentDalroTix fragment) {
        this.fragment = fragment;
    }
}
