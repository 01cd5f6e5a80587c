package app.focustime.picker;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.zentelin.focus.R;
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime;

import app.ui.binding.WheelPickerBinding;

/**
 * Closes both time pickers and sets both labels back to black.
 */
public final class ResetColorsClickListener implements View.OnClickListener {
    public final FragmentFocusTime fragment;

    public ResetColorsClickListener(FragmentFocusTime fragmentFocusTime) {
        this.fragment = fragmentFocusTime;
    }

    @Override
    public final void onClick(final View view) {
        final FragmentFocusTime fragment = this.fragment;
        if (view.isAttachedToWindow()) {
            // The guard runnable is posted after 500 ms, only while the view is attached.
            view.postDelayed(new EnableViewRunnable(view), (long) 500);
        }
        ((WheelPickerBinding) fragment.getBinding()).tvTimeTo.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
        ((WheelPickerBinding) fragment.getBinding()).tvTimeFrom.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
        // 0 is VISIBLE and 8 is GONE; each picker is hidden only if it is showing, leaving neither
        // open.
        if (((WheelPickerBinding) fragment.getBinding()).dlTimeTo.getRoot().getVisibility() == 0) {
            ((WheelPickerBinding) fragment.getBinding()).dlTimeTo.getRoot().setVisibility(8);
        }
        if (((WheelPickerBinding) fragment.getBinding()).dlTimeFrom.getRoot().getVisibility() == 0) {
            ((WheelPickerBinding) fragment.getBinding()).dlTimeFrom.getRoot().setVisibility(8);
        }
    }
}
