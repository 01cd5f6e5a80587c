package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * dataUsageInclude is the included dialog_permission_data_usage binding, which DataUsageBinding
 * tracks as local field 0.
 */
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
     * Positional parameters: in DataUsageBinding, textView gets tv_no_data (slot 8), textView3
     * gets tv_title (slot 3), and frameLayout gets progress_circular_app (slot 9).
     */
    public BaseDataUsageBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , SingleTextBinding singleTextBinding
            , FrameLayout frameLayout, RecyclerView recyclerView, RecyclerView recyclerView2, SearchView searchView, TextView tvDone
            , TextView textView, TextView textView3) {

        super(bindingComponent, root, localFieldCount);
        this.imageBack = imageView;
        this.dataUsageInclude = singleTextBinding;
        this.frameLayout = frameLayout;
        this.rvApp = recyclerView;
        this.rvAppSearch = recyclerView2;
        this.searchView = searchView;
        this.tvDone = tvDone;
        this.tvNoData = textView;
        this.tvTitle = textView3;
    }

}
