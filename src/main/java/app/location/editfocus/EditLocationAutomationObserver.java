/*
 * Copies a loaded automation into FragmentEditLocationFocus. It stores the item as the selected
 * automation and flags a search. It then puts the location name in the search view with submit and
 * shows the map frame. Finally it keeps the name as originalLocationName, so later code can
 * compare an edited location with the one first loaded.
 */
package app.location.editfocus;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.ui.main.location.editfocusloaction.FragmentEditLocationFocus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads an existing automation into the edit screen: runs a search for its location and shows the
 * map. Null is ignored.
 */
public final class EditLocationAutomationObserver implements Observer {
    /**
     * Set once in the constructor; every change goes to this one fragment.
     */
    public final FragmentEditLocationFocus fragment;

    public EditLocationAutomationObserver(FragmentEditLocationFocus fragmentEditLocationFocus) {
        this.fragment = fragmentEditLocationFocus;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentEditLocationFocus fragmentEditLocationFocus = this.fragment;
        // The cast is unchecked, so the observed value must be an ItemAutomationFocus or null; any
        // other type throws ClassCastException.
        ItemAutomationFocus itemAutomationFocus = (ItemAutomationFocus) obj;
        // Throws if fragment is null; the name "this$0" only appears in that message.
        Intrinsics.checkNotNullParameter(fragmentEditLocationFocus, "this$0");
        if (itemAutomationFocus != null) {
            // Stored before the query is submitted, so code reached through the submit can read
            // the selected automation.
            fragmentEditLocationFocus.setSelectedAutomation(itemAutomationFocus);
            // Set before setQuery submits (true), so any submit listener already sees isSearch.
            fragmentEditLocationFocus.setSearch(true);
            fragmentEditLocationFocus.getBinding().searchView.setQuery(itemAutomationFocus.getNameLocation(), true);
            fragmentEditLocationFocus.getBinding().mapFrame.setVisibility(View.VISIBLE);
            // Taken from the same item as the query, so both start with the same name.
            fragmentEditLocationFocus.setOriginalLocationName(itemAutomationFocus.getNameLocation());
        }
    }
}
