// Stand-in for the sh.tyy wheel picker library (sh.tyy:wheelpicker), which is not served here: a
// plain NumberPicker wheel.
package sh.tyy.wheelpicker.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class TextWheelPickerView extends NumberPicker {
    public TextWheelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
