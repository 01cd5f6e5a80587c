/*
 * Base binding for the allowed-people screen. It holds the back image, two recycler lists, the
 * search view, the no-data text and the view_click_allow include, all as final fields set once by
 * the constructor. Rebinding is left to ViewDataBinding and the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The concrete binding passes views in this constructor's parameter order. The include is tracked
 * there as local field 0.
 */
public abstract class AllowedPeopleBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView allowedPeopleList;
    @NonNull
    public final RecyclerView searchPeopleList;
    @NonNull
    public final RecyclerView rvListPeople;
    @NonNull
    public final RecyclerView rvPeopleSearch;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TextView tvNoData;
    /**
     * Binding of the included layout; it keeps its own dirty state, which the subclass forwards
     * to.
     */
    @NonNull
    public final BaseClickAllowBinding clickAllowInclude;
    @NonNull
    public final ImageView imageBack;


    /**
     * Parameters are positional, each named for the id of the view it takes.
     */
    public AllowedPeopleBinding(Object bindingComponent, View root, int localFieldCount, ImageView imBack, RecyclerView rcAllowPeople, RecyclerView rvPeopleSearch
            , SearchView searchView, TextView tvNoData, TextView tvTitle, BaseClickAllowBinding viewClickAllow) {

        // localFieldCount sizes the table of observed fields; the subclass passes 1 for the
        // include.
        super(bindingComponent, root, localFieldCount);
        this.imageBack = imBack;
        // rcAllowPeople backs both allowedPeopleList and rvListPeople, and rvPeopleSearch backs
        // both searchPeopleList and rvPeopleSearch, so either name reaches the same view.
        this.allowedPeopleList = rcAllowPeople;
        this.searchPeopleList = rvPeopleSearch;
        this.rvListPeople = rcAllowPeople;
        this.rvPeopleSearch = rvPeopleSearch;
        this.searchView = searchView;
        this.tvNoData = tvNoData;
        this.clickAllowInclude = viewClickAllow;
    }

}
