/*
 * Exposes only the title text view as a public field; the constructor also accepts a second text
 * view that it does not store.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {
    public static final int defaultValue = 0;
    // views
    @NonNull
    public final TextView titleText;

    public SingleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView defaultText, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleText = tvTitle;
    }
}
