/*
 * Exposes two text views and two plain views as public fields, taken from the title, description
 * and two line parameters, and passes the root and local field count up to ViewDataBinding; the
 * go-setting text parameter is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final View firstView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final View secondView;

    public DualTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle, TextView tvDescription, TextView tvGoSetting, View viewLine, View viewPinLine) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.primaryText = tvTitle;
        this.secondaryText = tvDescription;
        this.firstView = viewLine;
        this.secondView = viewPinLine;
    }
}
