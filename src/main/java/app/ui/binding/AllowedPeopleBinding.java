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
    @NonNull
    public final BaseClickAllowBinding clickAllowInclude;
    @NonNull
    public final ImageView imageBack;


    /**
     * Parameters are positional. In AllowedPeopleBindingImpl, recyclerView is slot 5
     * (rc_allow_people), recyclerView2 is slot 6 (rv_people_search) and imageView is slot 2
     * (im_back).
     */
    public AllowedPeopleBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RecyclerView recyclerView, RecyclerView recyclerView2
            , SearchView searchView, TextView tvNoData, TextView textView, BaseClickAllowBinding baseClickAllowBinding) {

        super(bindingComponent, root, localFieldCount);
        this.imageBack = imageView;
        this.allowedPeopleList = recyclerView;
        this.searchPeopleList = recyclerView2;
        this.rvListPeople = recyclerView;
        this.rvPeopleSearch = recyclerView2;
        this.searchView = searchView;
        this.tvNoData = tvNoData;
        this.clickAllowInclude = baseClickAllowBinding;
    }

}
