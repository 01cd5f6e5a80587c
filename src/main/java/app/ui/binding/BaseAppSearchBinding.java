/*
 * Holds the views of a search screen as final fields for a subclass binding: a search field, a
 * back image, a frame layout, two recycler views and a no-data text. The constructor takes ten
 * view arguments in a fixed order and stores those six from them. Callers must match the
 * positions: the first recycler view becomes rvApp, the second rvAppSearch, and the first text
 * view tvNoData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAppSearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final RecyclerView rvApp;
    @NonNull
    public final RecyclerView rvAppSearch;
    @NonNull
    public final TextView tvNoData;

    public BaseAppSearchBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView
            , EditText etSearch, FrameLayout frameLayout, ImageView imageView, RecyclerView recyclerView, RecyclerView recyclerView2
            , TextView textView, TextView textView2) {

        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.frameLayout = frameLayout;
        this.imageBack = imageView;
        this.rvApp = recyclerView;
        this.rvAppSearch = recyclerView2;
        this.tvNoData = textView;
    }

}
