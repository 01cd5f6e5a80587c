/*
 * Stores the ready map on the edit-location fragment when the Maps library calls back, in the same
 * way the location screen's callback does for its own fragment.
 */
package app.location.editfocus;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.zentelin.focus.ui.main.location.editfocusloaction.FragmentEditLocationFocus;

import kotlin.jvm.internal.Intrinsics;

public final class EditLocationMapReadyCallback implements OnMapReadyCallback {
    public final FragmentEditLocationFocus fragment;

    public EditLocationMapReadyCallback(FragmentEditLocationFocus fragmentEditLocationFocus) {
        this.fragment = fragmentEditLocationFocus;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        FragmentEditLocationFocus fragmentEditLocationFocus = this.fragment;
        Intrinsics.checkNotNullParameter(fragmentEditLocationFocus, "this$0");
        Intrinsics.checkNotNullParameter(googleMap, "it");
        // Only the reference is handed over, and any further map setup is up to the fragment's
        // setMap.
        fragmentEditLocationFocus.setMap(googleMap);
    }
}
