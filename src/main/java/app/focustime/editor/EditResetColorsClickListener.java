/*
 * Click handler for the edit-focus-time screen that clears any time selection. It sets both time
 * labels back to black and hides whichever time picker is open. The labels are reset regardless of
 * what was open before.
 */
package app.focustime.editor;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.zentelin.focus.R;
import com.zentelin.focus.ui.main.focustime.editfocustime.FragmentEditFocusTime;

public final class EditResetColorsClickListener implements View.OnClickListener {
    public final FragmentEditFocusTime fragment;

    public EditResetColorsClickListener(FragmentEditFocusTime fragmentEditFocusTime) {
        this.fragment = fragmentEditFocusTime;
    }

    @Override
    public final void onClick(final View view) {
        final FragmentEditFocusTime fragment = this.fragment;
        // A delayed EnableViewRunnable for the clicked view is posted 500 ms later, and only while
        // the view is attached to a window.
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), (long) 500);
        }
        // Both labels go back to black, undoing the color_007AFF highlight that the time-from and
        // time-to handlers apply.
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
