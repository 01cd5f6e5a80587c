/*
 * Holds the four views of an allowed-person row and offers a static inflate that builds the
 * binding from item_allowed_people.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentelin.focus.R;

/**
 * Positional fields: in ItemAllowedPeopleBindingImpl, frameLayout holds the im_fame view (slot 2) and
 * imagePeople holds im_people (slot 1).
 */
public abstract class ItemAllowedPeopleBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ShapeableImageView imagePeople;
    @NonNull
    public final TextView tvCountNumber;
    @NonNull
    public final TextView tvName;

    /**
     * The parameter order is frameLayout, imagePeople, tvCountNumber, textView, and the last one
     * is stored as tvName. The two TextViews share a type, so swapping them would compile and put
     * the count in tvName.
     */
    public ItemAllowedPeopleBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout
            , ShapeableImageView imagePeople, TextView tvCountNumber, TextView textView) {

        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.imagePeople = imagePeople;
        this.tvCountNumber = tvCountNumber;
        this.tvName = textView;
    }

    /**
     * DataBindingUtil.inflate returns the concrete binding for item_allowed_people. Pass
     * attachToRoot false when a RecyclerView adds the row itself.
     */
    @NonNull
    public static ItemAllowedPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_allowed_people, root, attachToRoot);
    }
}
