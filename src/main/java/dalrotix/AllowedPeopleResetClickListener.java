/*
 * Click handler that resets the people choice; every tap lands in the same state, since nothing is
 * toggled. After scheduling EnableViewRunnable it writes mode 2 and applies the mode-2 flags and
 * the contacts-only text. Then it calls selectAll(false, true), clears listPeopleAllowed and
 * unchecks every entry of listPeopleAll. Last, it hands that list to the search adapter and
 * updates the selection text.
 */
package dalrotix;

import app.util2.EnableViewRunnable;

import android.view.View;
import android.widget.TextView;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople;

import app.ui.binding.BaseAlsoAllowBinding;
import app.focus.adapter.PeopleAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Resets the people choice: back to mode 2, unselects the contacts, empties the allowed list and
 * unchecks every cached person.
 */
public final class AllowedPeopleResetClickListener implements View.OnClickListener {

    public final FragmentAllowedPeople fragment;
    @Override
    public final void onClick(View it) {
        final FragmentAllowedPeople fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Both checks test the tapped view; a null view throws before any state changes.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "view");
        // The click runnable is posted after 500 ms, and only while the view is attached.
        if (it.isAttachedToWindow()) {
            it.postDelayed(new EnableViewRunnable(it), 500);
        }
        ItemFocusIos focusItem = fragment.getFocusIos();
        if (focusItem != null) {
            focusItem.setModeDalroTix(2);
        }
        // Mode 2 again corresponds to the second updateSwitchState flag.
        fragment.updateSwitchState(false, true, false, false);
        BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getItemSwitchBinding();
        TextView textView = baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.tvAlsoAllow;
        if (textView != null) {
            textView.setText(fragment.getString(R.string.Allow_incoming_calls_from_only_the_contacts));
        }
        // selectAll receives false here, where the Everyone and YourContacts listeners pass true.
        fragment.selectAll(false, true);
        // The allowed list is emptied, while listPeopleAll keeps every entry; those entries are
        // unchecked and handed to the adapter.
        fragment.getListPeopleAllowed().clear();
        List<ItemAllowedPeople> allContacts = fragment.getListPeopleAll();
        int i = 0;
        int count = allContacts.size();
        // Index loop over a size captured once; the list is not resized inside it, so every entry
        // is unchecked. With 3 people, indices 0, 1 and 2 are set to false.
        while (i < count) {
            int index = i++;
            allContacts.get(index).setStart(false);
        }
        if (fragment.getAdapterSearchPeople() != null) {
            PeopleAdapter peopleAdapter = fragment.getAdapterSearchPeople();
            // The search adapter gets the full list rather than search results, so any filtered
            // view is replaced by all people, now unchecked.
            peopleAdapter.setItems(fragment.getListPeopleAll());
        }
        // Runs last so it sees the emptied allPeople and the unchecked items.
        fragment.updateSelectBindingText();
    }

    public AllowedPeopleResetClickListener(FragmentAllowedPeople fragment) {
        this.fragment = fragment;
    }
}
