/*
 * Opens the end-time picker on the edit-focus-time screen. It highlights the end label in
 * color_007AFF, shows dlTimeTo, and hides an open start picker, resetting the start label to
 * black. It then loads the fragment's end hour and minute into the picker through bindTime.
 * EditTimeFromClickListener mirrors it, so the two keep at most one picker open.
 */
package app.focustime.editor;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.zentelin.focus.R;
import com.zentelin.focus.ui.main.focustime.editfocustime.FragmentEditFocusTime;

import app.ui.binding.TimePickerBindingBase;

public final class EditTimeToClickListener implements View.OnClickListener {
    public final FragmentEditFocusTime fragment;

    public EditTimeToClickListener(FragmentEditFocusTime fragmentEditFocusTime) {
        this.fragment = fragmentEditFocusTime;
    }

    @Override
    public final void onClick(final View view) {
        final FragmentEditFocusTime fragment = this.fragment;
        // The 500 ms EnableViewRunnable is posted only for a view attached to a window.
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), (long) 500);
        }
        fragment.getBinding().tvTimeTo.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_007AFF));
        fragment.getBinding().dlTimeTo.getRoot().setVisibility(View.VISIBLE);
        // Only one picker is shown at a time.
        if (fragment.getBinding().dlTimeFrom.getRoot().getVisibility() == View.VISIBLE) {
            fragment.getBinding().dlTimeFrom.getRoot().setVisibility(View.GONE);
            fragment.getBinding().tvTimeFrom.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
        }
        // EditAutomationObserver stores the end hour in toHour and the end minute in toMinute.
        // Both are read back here as hour and minute.
        int hour = fragment.getToHour();
        int minute = fragment.getToMinute();
        // bindTime takes hour, minute and then the picker; swapping the first two arguments would
        // show the minute as the hour.
        TimePickerBindingBase dlTimeTo = fragment.getBinding().dlTimeTo;
        fragment.bindTime(hour, minute, dlTimeTo);
    }
}
