/*
 * Stores the root card and the custom time picker as public fields, as the constructor receives
 * them, and passes the root and local field count up to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import sh.tyy.wheelpicker.CustomTimeToPicker;

public abstract class TimePickerBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final CardView card;
    @NonNull
    public final CustomTimeToPicker timePicker;

    public TimePickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card, CustomTimeToPicker customTimePicker) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.card = card;
        this.timePicker = customTimePicker;
    }
}
