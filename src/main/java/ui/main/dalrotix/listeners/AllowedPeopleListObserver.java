/*
 * Receives each emission of the people list and rebuilds the screen's state in a fixed order. The
 * mode branch runs before the saved selection is copied back, so for matched contacts the saved
 * isStart overrides whatever setAllSelected or syncSelectedPeople set. Only after both does the
 * count label get its total and the selected adapter its list. A null emission changes nothing.
 */
package ui.main.dalrotix.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople;

import app.ui.binding.SingleTextBindingBase;
import app.focus.adapter.AllowedPeopleListAdapter;
import app.focus.adapter.PeopleAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a freshly loaded allowed-people list. It refills allPeople and filteredPeople, applies
 * the focus item's mode, restores the earlier selection, then refreshes the count label and the
 * selected adapter.
 */
public final class AllowedPeopleListObserver implements Observer {
    /**
     * Every emission writes into this one fragment's lists for as long as the observer lives.
     */
    public final FragmentCustomNewAllowedPeople fragment;

    public AllowedPeopleListObserver(FragmentCustomNewAllowedPeople fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Assigned inside the final condition, where it is checked for null.
        AllowedPeopleListAdapter changeListener;
        FragmentCustomNewAllowedPeople fragment = this.fragment;
        // The cast is unchecked, so the element type is only checked when items are read.
        List<ItemAllowedPeople> list = (List<ItemAllowedPeople>) obj;
        if (list != null) {
            fragment.getAllPeople().clear();
            // Both lists receive the same item objects, so a flag set through allPeople is also
            // seen through filteredPeople.
            fragment.getAllPeople().addAll(list);
            // filteredPeople starts unfiltered and holds the same items as allPeople.
            fragment.getFilteredPeople().clear();
            fragment.getFilteredPeople().addAll(list);
            ItemFocusIos itemFocusIos = fragment.getItemFocusIos();
            // A null focus item or a mode outside 1 to 4 leaves the switches as they were.
            Integer modeDalroTix = itemFocusIos == null ? null : itemFocusIos.getModeDalroTix();
            // Each mode from 1 to 4 turns on only the switch at the same position; for example,
            // mode 3 gives false, false, true, false.
            if (modeDalroTix != null && modeDalroTix.intValue() == 1) {
                fragment.updateSwitches(true, false, false, false);
                // Modes 1 and 4 both call setAllSelected(true) and differ only in which switch is
                // on.
                fragment.setAllSelected(true);
            } else if (modeDalroTix != null && modeDalroTix.intValue() == 2) {
                fragment.updateSwitches(false, true, false, false);
                AllowedPeopleListAdapter allowedPeopleChangeListener = fragment.getSelectedAdapter();
                if (allowedPeopleChangeListener != null) {
                    List<ItemAllowedPeople> loadedPeople = fragment.getAllPeople();
                    ItemFocusIos itemFocusIos2 = fragment.getItemFocusIos();
                    // This holds, because reaching mode 2 needed a non-null focus item just above.
                    Intrinsics.checkNotNull(itemFocusIos2);
                    // This submit runs before the selection restore below; the last submit in this
                    // method repeats it with the restored flags.
                    allowedPeopleChangeListener.submitList(loadedPeople, itemFocusIos2);
                }
                // The search adapter is refilled only when no query is typed, so an active search
                // keeps its results.
                if (fragment.getQuerySearch().length() == 0) {
                    PeopleAdapter peopleAdapter = fragment.getSearchAdapter();
                    if (peopleAdapter != null) {
                        // setItems gets allPeople itself, the same items the selected adapter was
                        // given.
                        peopleAdapter.setItems(fragment.getAllPeople());
                    }
                }
            } else if (modeDalroTix != null && modeDalroTix.intValue() == 3) {
                fragment.updateSwitches(false, false, true, false);
                // In mode 3 neither adapter is updated inside the branch, and the final submit
                // covers the selected adapter.
                fragment.syncSelectedPeople();
            } else if (modeDalroTix != null && modeDalroTix.intValue() == 4) {
                fragment.updateSwitches(false, false, false, true);
                fragment.setAllSelected(true);
            }
            // Carry the previous selection over to the freshly loaded list
            if (fragment.getSelectedPeople().size() > 0) {
                // Matching is by contact id, and only the first match in allPeople takes the flag.
                // Selected people missing from the new list are dropped. The cost is selected
                // times all comparisons.
                for (ItemAllowedPeople selectedPerson : fragment.getSelectedPeople()) {
                    for (ItemAllowedPeople loadedPerson : fragment.getAllPeople()) {
                        // areEqual also treats two null contact ids as equal, so entries without
                        // an id can match each other.
                        if (Intrinsics.areEqual(selectedPerson.getContactId(), loadedPerson.getContactId())) {
                            // Only isStart is copied; the loaded object stays in allPeople, and
                            // selectedPeople keeps its old objects.
                            loadedPerson.setStart(selectedPerson.isStart());
                            break;
                        }
                    }
                }
            }
            // Counts people whose start flag is set. For example, 3 flagged out of 10 gives the
            // label text, then " 3 )".
            int size = fragment.getAllPeople().size();
            int selectedCount = 0;
            for (int i = 0; i < size; i++) {
                if (fragment.getAllPeople().get(i).isStart()) {
                    selectedCount++;
                }
            }
            SingleTextBindingBase singleTextBindingBase = fragment.getRemoveAllowedBinding();
            // Both null checks let the label update be skipped while the title row is still
            // unbound.
            TextView textView = null;
            if (singleTextBindingBase != null) {
                textView = singleTextBindingBase.titleText;
            }
            if (textView != null) {
                // With no flagged people the text ends in " 0 )".
                textView.setText(fragment.getString(R.string.remove_allow) + " " + selectedCount + " )");
            }
            ItemFocusIos itemFocusIos3 = fragment.getItemFocusIos();
            // The adapter is updated last, so it sees the restored flags. It is skipped when there
            // is no focus item.
            if (itemFocusIos3 != null && (changeListener = fragment.getSelectedAdapter()) != null) {
                changeListener.submitList(fragment.getAllPeople(), itemFocusIos3);
            }
        }
    }
}
