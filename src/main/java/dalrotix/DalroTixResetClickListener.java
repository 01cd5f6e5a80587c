package dalrotix;

import android.view.View;
import android.widget.TextView;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.dalrotix.FragmentDalroTix;

import app.common.view.util.ViewUtils;
import app.ui.binding.BaseAlsoAllowBinding;
import app.focus.adapter.PeopleAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Resets the people choice: back to mode 2, hides the contacts, empties allPeople and unchecks
 * every cached person.
 */
public final class DalroTixResetClickListener implements View.OnClickListener {

    public final FragmentDalroTix fragment;
    @Override
    public final void onClick(View it) {
        final FragmentDalroTix fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "view");
        // The click runnable is posted after 500 ms, and only while the view is attached.
        if (it.isAttachedToWindow()) {
            int delay = 500;
            boolean singleTap = false;
            Runnable runnable = ViewUtils.getClickRunnable(it, singleTap, it);
            it.postDelayed(runnable, delay);
        }
        ItemFocusIos focusItem = fragment.focusItem;
        if (focusItem != null) {
            focusItem.setModeDalroTix(2);
        }
        // Mode 2 again corresponds to the second setModeState flag.
        fragment.setModeState(false, true, false, false);
        BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.alsoAllowBinding;
        TextView textView = baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.tvAlsoAllow;
        if (textView != null) {
            textView.setText(fragment.getString(R.string.Allow_incoming_calls_from_only_the_contacts));
        }
        fragment.setContactsVisibility(false, false);
        // allPeople is emptied, while searchPeopleCache keeps every entry; those entries are
        // unchecked and handed to the adapter.
        fragment.allPeople.clear();
        List<ItemAllowedPeople> appItems = fragment.searchPeopleCache;
        int i = 0;
        int n = appItems.size();
        while (i < n) {
            int n2 = i++;
            appItems.get(n2).setStart(false);
        }
        List<ItemAllowedPeople> newData = new ArrayList<>();
        newData.clear();
        newData.addAll(fragment.allPeople);
        if (fragment.peopleAdapter != null) {
            PeopleAdapter peopleAdapter = fragment.peopleAdapter;
            peopleAdapter.setItems(fragment.searchPeopleCache);
        }
        // Runs last so it sees the emptied allPeople and the unchecked items.
        fragment.updateSelectionCount();
    }

    public DalroTixResetClickListener(FragmentDalroTix fragment) {
        this.fragment = fragment;
    }
}
