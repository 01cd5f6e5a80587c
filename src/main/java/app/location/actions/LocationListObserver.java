/*
 * Copies each non-null list emission into the location fragment's automation items, replacing the
 * old contents rather than appending to them.
 */
package app.location.actions;

import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.main.location.FragmentLocation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocationListObserver implements Observer {
    public final FragmentLocation fragment;

    public LocationListObserver(FragmentLocation fragmentLocation) {
        this.fragment = fragmentLocation;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentLocation fragmentLocation = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(fragmentLocation, "this$0");
        if (list != null) {
            // Clearing first means an empty list leaves the fragment with no items, while a null
            // emission keeps the previous ones.
            fragmentLocation.getAutomationItems().clear();
            fragmentLocation.getAutomationItems().addAll(list);
        }
    }
}
