/*
 * Holds the views of an address row that callers reach by field; the constructor receives all five
 * views but keeps only the title text and the location view, and passes the root and local field
 * count up to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AddressItemBindingBase extends ViewDataBinding {
    public static final int defaultValue = 0;
    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View locationView;

    public AddressItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cvLocation, ImageView imLocation, TextView tvAddress, TextView tvTitleAddress, View viewLocation) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleText = tvTitleAddress;
        this.locationView = viewLocation;
    }
}
