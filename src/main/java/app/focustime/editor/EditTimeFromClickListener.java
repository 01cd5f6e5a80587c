package app.focustime.editor;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.zentelin.focus.R;
import com.zentelin.focus.ui.main.focustime.editfocustime.FragmentEditFocusTime;

import app.ui.binding.TimePickerBindingBase;
import app.ui.binding.WheelPickerBinding;

/**
 * Opens the From picker on the edit screen and closes the To picker if it is open.
 */
public final class EditTimeFromClickListener implements View.OnClickListener {
    public final FragmentEditFocusTime fragment;

    public EditTimeFromClickListener(FragmentEditFocusTime fragmentEditFocusTime) {
        this.fragment = fragmentEditFocusTime;
    }

    @Override
    public final void onClick(final View view) {
        final FragmentEditFocusTime fragment = this.fragment;
        if (view.isAttachedToWindow()) {
            // The guard runnable is posted after 500 ms, only while the view is attached.
            view.postDelayed(new EnableViewRunnable(view), (long) 500);
        }
        ((WheelPickerBinding) fragment.getBinding()).tvTimeFrom.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_007AFF));
        ((WheelPickerBinding) fragment.getBinding()).dlTimeFrom.getRoot().setVisibility(0);
        // Visibility 0 is VISIBLE and 8 is GONE, so only one picker is shown at a time.
        if (((WheelPickerBinding) fragment.getBinding()).dlTimeTo.getRoot().getVisibility() == 0) {
            ((WheelPickerBinding) fragment.getBinding()).dlTimeTo.getRoot().setVisibility(8);
            ((WheelPickerBinding) fragment.getBinding()).tvTimeTo.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
        }
        // EditAutomationObserver stores the start hour in fromHour and the start minute in
        // fromMinute. They are read back here as hour and minute.
        int hour = fragment.getFromHour();
        int minute = fragment.getFromMinute();
        TimePickerBindingBase dlTimeFrom = ((WheelPickerBinding) fragment.getBinding()).dlTimeFrom;
        fragment.bindTime(hour, minute, dlTimeFrom);
    }
}
