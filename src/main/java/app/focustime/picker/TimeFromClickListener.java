/*
 * Opens the start-time picker on FragmentFocusTime. The From label turns color_007AFF and
 * dlTimeFrom is shown. An open To picker is hidden and its label reset to black. The picker is
 * then loaded with the fragment's start hour and minute through applyTimeToPicker.
 * TimeToClickListener does the same with the roles swapped.
 */
package app.focustime.picker;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.zentelin.focus.R;
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime;

import app.ui.binding.TimePickerBindingBase;

public final class TimeFromClickListener implements View.OnClickListener {
    public final FragmentFocusTime fragment;

    public TimeFromClickListener(FragmentFocusTime fragmentFocusTime) {
        this.fragment = fragmentFocusTime;
    }

    @Override
    public final void onClick(final View view) {
        final FragmentFocusTime fragment = this.fragment;
        // The 500 ms EnableViewRunnable is posted only when the view is attached to a window.
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), (long) 500);
        }
        fragment.getBinding().tvTimeFrom.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_007AFF));
        fragment.getBinding().dlTimeFrom.getRoot().setVisibility(View.VISIBLE);
        // Only one picker is shown at a time.
        if (fragment.getBinding().dlTimeTo.getRoot().getVisibility() == View.VISIBLE) {
            fragment.getBinding().dlTimeTo.getRoot().setVisibility(View.GONE);
            // The To label is reset only when its picker was open, since only then could it still
            // be highlighted.
            fragment.getBinding().tvTimeTo.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
        }
        // applyTimeToPicker takes the picker first and then the hour and minute, unlike bindTime
        // on the edit screen.
        TimePickerBindingBase dlTimeFrom = fragment.getBinding().dlTimeFrom;
        // The From picker is seeded from fromHour and fromMinute, the same pair Save passes first; keep
        // the two in step.
        fragment.applyTimeToPicker(dlTimeFrom, fragment.getFromHour(), fragment.getFromMinute());
    }
}
