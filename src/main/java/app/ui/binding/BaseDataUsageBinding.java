/*
 * Holds the views of a data-usage app list as final fields: a back image, an included single-text
 * layout, a frame layout, two recycler views, a search view and three text views. The
 * constructor's parameter order differs from the field order, so a subclass must pass the image
 * first, then the include, the frame, both lists, the search view and finally the done, no-data
 * and title texts. The subclass drives the rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseDataUsageBinding extends ViewDataBinding {

    @NonNull
    public final SingleTextBinding dataUsageInclude;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView rvApp;
    @NonNull
    public final RecyclerView rvAppSearch;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView imageBack;

    /**
     * Positional parameters: in DataUsageBinding, frameLayout gets progress_circular_app (slot 9).
     */
    public BaseDataUsageBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imBack
            , SingleTextBinding singleTextBinding
            , FrameLayout frameLayout, RecyclerView rvApp, RecyclerView rvAppSearch, SearchView searchView, TextView tvDone
            , TextView tvNoData, TextView tvTitle) {

        super(bindingComponent, root, localFieldCount);
        this.imageBack = imBack;
        // This is the object that DataUsageBinding registers as contained and forwards
        // invalidation, pending checks and lifecycle owners to.
        this.dataUsageInclude = singleTextBinding;
        this.frameLayout = frameLayout;
        this.rvApp = rvApp;
        this.rvAppSearch = rvAppSearch;
        this.searchView = searchView;
        this.tvDone = tvDone;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }

}
