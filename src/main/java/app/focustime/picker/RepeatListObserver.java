/*
 * Observer that copies each non-null list of repeat days into the fragment's repeat list,
 * refreshes the repeat text, and hands the list to the day adapter when one exists. A null value
 * leaves everything unchanged.
 */
package app.focustime.picker;

import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.main.focustime.FragmentFocusTime;

import app.focus.adapter.DayAdapter;

import java.util.List;

public final class RepeatListObserver implements Observer {
    public final FragmentFocusTime fragment;

    public RepeatListObserver(FragmentFocusTime fragmentFocusTime) {
        this.fragment = fragmentFocusTime;
    }

    @Override
    public final void onChanged(final Object obj) {
        final FragmentFocusTime fragment = this.fragment;
        List it = (List) obj;
        if (it != null) {
            // The contents are cleared and refilled before updateRepeatText runs, so the text is
            // built from the new days.
            fragment.getRepeatList().clear();
            fragment.getRepeatList().addAll(it);
            fragment.updateRepeatText();
            DayAdapter repeatAdapter = fragment.getRepeatAdapter();
            // When the adapter is null, only the list and the text are updated.
            if (repeatAdapter != null) {
                repeatAdapter.setDays(fragment.getRepeatList());
            }
        }
    }
}
