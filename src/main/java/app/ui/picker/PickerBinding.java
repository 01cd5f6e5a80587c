/*
 * Groups a root view and three TextWheelPickerView wheels supplied by the caller, and exposes the
 * root through ViewBinding. It does no inflation or view lookup itself; every reference is fixed
 * at construction.
 */
package app.ui.picker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import sh.tyy.wheelpicker.core.TextWheelPickerView;

public final class PickerBinding implements ViewBinding {

    @NonNull
    public final View root;

    @NonNull
    public final TextWheelPickerView firstWheel;

    @NonNull
    public final TextWheelPickerView secondWheel;

    @NonNull
    public final TextWheelPickerView thirdWheel;

    public PickerBinding(
            @NonNull View root,
            @NonNull TextWheelPickerView firstWheel,
            @NonNull TextWheelPickerView secondWheel,
            @NonNull TextWheelPickerView thirdWheel) {
        this.root = root;
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
        this.thirdWheel = thirdWheel;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same root reference that was passed to the constructor.
        return root;
    }
}
