/*
 * Opens the end-time picker on FragmentFocusTime. The To label turns color_007AFF and dlTimeTo is
 * shown. An open From picker is hidden and its label set back to black. The picker is then loaded
 * with the fragment's end hour and minute through applyTimeToPicker. It mirrors
 * TimeFromClickListener.
 */
package app.focustime.picker;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.zentelin.focus.R;
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime;

import app.ui.binding.TimePickerBindingBase;

public final class TimeToClickListener implements View.OnClickListener {
    public final FragmentFocusTime fragment;

    public TimeToClickListener(FragmentFocusTime fragmentFocusTime) {
        this.fragment = fragmentFocusTime;
    }

    @Override
    public final void onClick(final View view) {
        final FragmentFocusTime fragment = this.fragment;
        // The delayed EnableViewRunnable is posted only while the view is attached to a window.
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), (long) 500);
        }
        fragment.getBinding().tvTimeTo.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_007AFF));
        fragment.getBinding().dlTimeTo.getRoot().setVisibility(View.VISIBLE);
        // At most one picker stays open.
        if (fragment.getBinding().dlTimeFrom.getRoot().getVisibility() == View.VISIBLE) {
            fragment.getBinding().dlTimeFrom.getRoot().setVisibility(View.GONE);
            fragment.getBinding().tvTimeFrom.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
        }
        // Arguments go picker first, then hour and minute; swapping the last two would show the
        // minute as the hour.
        TimePickerBindingBase dlTimeTo = fragment.getBinding().dlTimeTo;
        // The To picker is seeded from toHour and toMinute, the pair Save passes second.
        fragment.applyTimeToPicker(dlTimeTo, fragment.getToHour(), fragment.getToMinute());
    }
}
