/*
 * Exposes eight views of the screen, including the included location binding, as public fields
 * filled from the constructor; the guideline and title text parameters are accepted but not
 * stored, and the root and local field count go up to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MapSearchBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView currentText;
    @NonNull
    public final TextView doneText;
    @NonNull
    public final FrameLayout mapFrame;
    /**
     * Typed as the included layout's binding rather than a view, so callers reach the location
     * row's views through it; MapSearchBinding forwards invalidation and execution to it.
     */
    @NonNull
    public final LocationBinding locationInclude;
    @NonNull
    public final FrameLayout progressBar;
    @NonNull
    public final RecyclerView placeList;
    @NonNull
    public final SearchView searchView;

    public MapSearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameMap, Guideline guidelineMap, ImageView imBack, FrameLayout progressCircularApp
        , RecyclerView rvDataplace, SearchView searchView, TextView tvCurrent
        , TextView tvDone, TextView tvTitle, LocationBinding viewItemLocation) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.mapFrame = frameMap;
        this.backIcon = imBack;
        this.progressBar = progressCircularApp;
        this.placeList = rvDataplace;
        this.searchView = searchView;
        this.currentText = tvCurrent;
        this.doneText = tvDone;
        this.locationInclude = viewItemLocation;
    }
}
