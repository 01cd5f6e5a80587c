package app.focustime.editor;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.zentelin.focus.R;
import com.zentelin.focus.ui.main.focustime.editfocustime.FragmentEditFocusTime;

import app.ui.binding.TimePickerBindingBase;
import app.ui.binding.WheelPickerBinding;

/**
 * Opens the To picker on the edit screen and closes the From picker if it is open.
 */
public final class EditTimeToClickListener implements View.OnClickListener {
    public final FragmentEditFocusTime fragment;

    public EditTimeToClickListener(FragmentEditFocusTime fragmentEditFocusTime) {
        this.fragment = fragmentEditFocusTime;
    }

    @Override
    public final void onClick(final View view) {
        final FragmentEditFocusTime fragment = this.fragment;
        if (view.isAttachedToWindow()) {
            // The guard runnable is posted after 500 ms, only while the view is attached.
            view.postDelayed(new EnableViewRunnable(view), (long) 500);
        }
        ((WheelPickerBinding) fragment.getBinding()).tvTimeTo.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_007AFF));
        ((WheelPickerBinding) fragment.getBinding()).dlTimeTo.getRoot().setVisibility(0);
        // Visibility 0 is VISIBLE and 8 is GONE, so only one picker is shown at a time.
        if (((WheelPickerBinding) fragment.getBinding()).dlTimeFrom.getRoot().getVisibility() == 0) {
            ((WheelPickerBinding) fragment.getBinding()).dlTimeFrom.getRoot().setVisibility(8);
            ((WheelPickerBinding) fragment.getBinding()).tvTimeFrom.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
        }
        // EditAutomationObserver stores the end hour in toHour and the end minute in toMinute.
        // Both are read back here as hour and minute.
        int hour = fragment.getToHour();
        int minute = fragment.getToMinute();
        TimePickerBindingBase dlTimeTo = ((WheelPickerBinding) fragment.getBinding()).dlTimeTo;
        fragment.bindTime(hour, minute, dlTimeTo);
    }
}
