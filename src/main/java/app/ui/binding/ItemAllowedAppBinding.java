/*
 * Holds the two views of an allowed-app row and offers a static inflate that builds the binding
 * from its layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

/**
 * Row of item_allowed_app: an app icon, or a "+N" label on the last row.
 */
public abstract class ItemAllowedAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    /**
     * The fields take names other than their parameters: imApp becomes iconView, and tvCountNumber
     * becomes labelView.
     */
    public ItemAllowedAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imApp, TextView tvCountNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = imApp;
        this.labelView = tvCountNumber;
    }

    /**
     * DataBindingUtil picks the binding class registered for item_allowed_app. With attachToRoot
     * true the row is added to root at once, which a RecyclerView adapter must avoid.
     */
    @NonNull
    public static ItemAllowedAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_allowed_app, root, attachToRoot);
    }
}
