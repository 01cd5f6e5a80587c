/*
 * Keeps the place card's name, address and check views in final fields, set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The found-place card (view_item_location). imCheck is the mark shown once the map is revealed.
 */
public abstract class LocationBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView imCheck;

    /**
     * The parameters arrive as imCheck, tvAddress, tvNameLocation. The two TextViews share a type,
     * so swapping them would compile and show the address as the name.
     */
    public LocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imCheck, TextView tvAddress, TextView tvNameLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = tvAddress;
        this.nameText = tvNameLocation;
        this.imCheck = imCheck;
    }
}
