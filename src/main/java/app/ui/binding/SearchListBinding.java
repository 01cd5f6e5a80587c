/*
 * Keeps references to the allowed-app list screen's views, including the included click-allow
 * binding. They are final fields, assigned once by the constructor that a subclass calls with the
 * views it has looked up.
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

/**
 * Binding of fragment_allowed_app. toolbar and clickAllowInclude are the same view_click_allow
 * include; titleText is tv_remove, emptyText tv_no_data, container the progress frame and
 * backIcon im_back.
 */
public abstract class SearchListBinding extends ViewDataBinding {
    @NonNull
    public final BaseClickAllowBinding clickAllowInclude;
    @NonNull
    public final BaseClickAllowBinding toolbar;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView rvApp;
    @NonNull
    public final RecyclerView rvAppSearch;
    /**
     * This is the appcompat SearchView, not the platform one, so listeners and queries go through
     * its API.
     */
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView titleText;

    /**
     * Views are passed by position, and several neighbours share a type, so a swap still compiles.
     * Exchanging tvNoData and tvRemove would swap emptyText and titleText, and exchanging rvApp
     * and rvAppSearch would swap the two lists.
     */
    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline2, ImageView imBack, FrameLayout progressCircularApp, RecyclerView rvApp
        , RecyclerView rvAppSearch, SearchView searchView, TextView tvAlsoApp, TextView tvNoData
        , TextView tvRemove, TextView tvTitle, BaseClickAllowBinding viewClickAllow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickAllowInclude = viewClickAllow;
        this.toolbar = viewClickAllow;
        this.backIcon = imBack;
        this.container = progressCircularApp;
        this.rvApp = rvApp;
        this.rvAppSearch = rvAppSearch;
        this.searchView = searchView;
        this.emptyText = tvNoData;
        this.titleText = tvRemove;
    }
}
