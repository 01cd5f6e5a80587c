/*
 * Replaces the fragment's allowed-people list with each non-null list observed, keeping only the
 * first entry per contact id, then asks the fragment to redraw. A null list leaves both list and
 * view untouched.
 */
package app.ui.focusios;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AllowedPeopleDeduplicator implements Observer {
    public final FragmentFocusIos fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentFocusIos fragment = this.fragment;
        List<ItemAllowedPeople> list = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (list != null) {
            fragment.getAllowedPeople().clear();
            List allowedPeopleList = fragment.getAllowedPeople();
            // Keep only the first entry for each contact id
            HashSet seen = new HashSet();
            ArrayList result = new ArrayList();
            for (Object person : list) {
                // HashSet.add returns false for an id already held, so input order is kept: ids 5,
                // 7, 5 give 5 and 7.
                if (seen.add(((ItemAllowedPeople) person).getContactId())) {
                    result.add(person);
                }
            }
            allowedPeopleList.addAll(result);
            // Called only after the list is refilled, so the redraw sees the filtered people.
            fragment.refreshPeople();
        }
    }

    public AllowedPeopleDeduplicator(FragmentFocusIos fragmentFocusIos) {
        this.fragment = fragmentFocusIos;
    }
}
