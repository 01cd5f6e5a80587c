/*
 * Reacts to a newly emitted focus item for the location screen by keeping it as the fragment's
 * selected item, writing its name to the shared main view model and asking that view model to load
 * the item's automations. A null emission is ignored, so the fragment keeps its current selection.
 */
package app.location.actions;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.location.FragmentLocation;

import kotlin.jvm.internal.Intrinsics;

public final class LocationFocusObserver implements Observer {
    public final FragmentLocation fragment;

    public LocationFocusObserver(FragmentLocation fragmentLocation) {
        this.fragment = fragmentLocation;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentLocation fragmentLocation = this.fragment;
        ItemFocusIos itemFocusIos = (ItemFocusIos) obj;
        // A fragment reference that is null throws here, before the item is stored.
        Intrinsics.checkNotNullParameter(fragmentLocation, "this$0");
        if (itemFocusIos != null) {
            fragmentLocation.setSelectedItem(itemFocusIos);
            fragmentLocation.getMainViewModel().getFocusName().setValue(itemFocusIos.getName());
            // Loads the focus's automations into automationFocusList (LocationListObserver), which
            // the duplicate check and the delete-then-insert save work on.
            fragmentLocation.getMainViewModel().getAllItemTimePreset(itemFocusIos.getName());
        }
    }
}
