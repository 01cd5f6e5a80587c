/*
 * Hands the map to the location fragment once the Maps library reports it ready, and the fragment
 * keeps it through setMap.
 */
package app.location.actions;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.zentelin.focus.ui.main.location.FragmentLocation;

import kotlin.jvm.internal.Intrinsics;

public final class LocationMapReadyCallback implements OnMapReadyCallback {
    public final FragmentLocation fragment;

    public LocationMapReadyCallback(FragmentLocation fragmentLocation) {
        this.fragment = fragmentLocation;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        FragmentLocation fragmentLocation = this.fragment;
        Intrinsics.checkNotNullParameter(fragmentLocation, "this$0");
        // A null map throws here instead of being stored on the fragment.
        Intrinsics.checkNotNullParameter(googleMap, "it");
        fragmentLocation.setMap(googleMap);
    }
}
