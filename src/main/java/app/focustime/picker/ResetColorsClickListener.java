/*
 * Click handler for FragmentFocusTime that clears any time selection. It sets both time labels to
 * black and hides whichever time picker is showing. It mirrors the edit screen's reset listener
 * but works on FragmentFocusTime.
 */
package app.focustime.picker;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.zentelin.focus.R;
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime;

public final class ResetColorsClickListener implements View.OnClickListener {
    public final FragmentFocusTime fragment;

    public ResetColorsClickListener(FragmentFocusTime fragmentFocusTime) {
        this.fragment = fragmentFocusTime;
    }

    @Override
    public final void onClick(final View view) {
        final FragmentFocusTime fragment = this.fragment;
        // The delayed EnableViewRunnable is posted after 500 ms only while the view is attached to
        // a window.
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), (long) 500);
        }
        // Both labels return to black, undoing the color_007AFF highlight set by
        // TimeFromClickListener and TimeToClickListener.
        fragment.getBinding().tvTimeTo.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
        fragment.getBinding().tvTimeFrom.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
        // Each picker is hidden only if it is showing, leaving neither open.
        if (fragment.getBinding().dlTimeTo.getRoot().getVisibility() == View.VISIBLE) {
            fragment.getBinding().dlTimeTo.getRoot().setVisibility(View.GONE);
        }
        if (fragment.getBinding().dlTimeFrom.getRoot().getVisibility() == View.VISIBLE) {
            fragment.getBinding().dlTimeFrom.getRoot().setVisibility(View.GONE);
        }
    }
}
