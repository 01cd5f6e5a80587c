// Stand-in for the sh.tyy wheel picker library (sh.tyy:wheelpicker), which is not served here: three
// wheels for hour (1-12), minute (0-59) and AM/PM (0 = AM, 1 = PM, as Calendar.AM/PM). A pick made
// on a wheel, and every setter call, moved or not, is reported to the listener.
package sh.tyy.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import sh.tyy.wheelpicker.core.TextWheelPickerView;

public class CustomTimeToPicker extends LinearLayout {
    public interface a {
        void a(int hour, int minute, int amPm);
    }

    private final TextWheelPickerView hourWheel;
    private final TextWheelPickerView minuteWheel;
    private final TextWheelPickerView amPmWheel;
    private a listener;

    public CustomTimeToPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] minutes = new String[60];
        for (int i = 0; i < 60; i++) minutes[i] = (i < 10 ? "0" : "") + i;
        hourWheel = wheel(1, 12, null);
        minuteWheel = wheel(0, 59, minutes);
        amPmWheel = wheel(0, 1, new String[]{"AM", "PM"});
    }

    private TextWheelPickerView wheel(int min, int max, String[] labels) {
        TextWheelPickerView wheel = new TextWheelPickerView(getContext(), null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (listener != null) listener.a(getHour(), getMinute(), getAmPM());
        });
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void move(TextWheelPickerView wheel, int value) {
        wheel.setValue(value);
        if (listener != null) listener.a(getHour(), getMinute(), getAmPM());
    }

    public void setWheelListener(a listener) {
        this.listener = listener;
    }

    public int getHour() {
        return hourWheel.getValue();
    }

    /** 0 shows as 12 (the wheel wraps). */
    public void setHour(int hour) {
        move(hourWheel, hour);
    }

    public int getMinute() {
        return minuteWheel.getValue();
    }

    public void setMinute(int minute) {
        move(minuteWheel, minute);
    }

    public int getAmPM() {
        return amPmWheel.getValue();
    }

    public void setAmPM(int amPm) {
        move(amPmWheel, amPm);
    }
}
