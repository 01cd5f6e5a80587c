package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The found-place card (view_item_location). actionView, confirmButton, contentLayout and
 * locationLayout are one view: the mark shown once the map is revealed.
 */
public abstract class LocationBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View actionView;
    @NonNull
    public final View confirmButton;
    @NonNull
    public final View contentLayout;
    @NonNull
    public final View locationLayout;

    public LocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imCheck, TextView tvAddress, TextView tvNameLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = tvAddress;
        this.nameText = tvNameLocation;
        this.actionView = imCheck;
        this.confirmButton = imCheck;
        this.contentLayout = imCheck;
        this.locationLayout = imCheck;
    }
}
