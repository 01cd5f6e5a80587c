/*
 * LiveData observer that passes each non-null list it receives to FragmentFocusTime through
 * setAutomationFocuses. A null value is ignored, so the fragment keeps its previous list.
 */
package app.focustime.picker;

import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.main.focustime.FragmentFocusTime;

import java.util.List;

public final class FocusListObserver implements Observer {
    public final FragmentFocusTime fragment;

    public FocusListObserver(FragmentFocusTime fragmentFocusTime) {
        this.fragment = fragmentFocusTime;
    }

    @Override
    public final void onChanged(final Object obj) {
        final FragmentFocusTime fragment = this.fragment;
        // With the raw Observer type this cast is unchecked; a value that is not a List throws
        // ClassCastException here.
        List it = (List) obj;
        if (it != null) {
            fragment.setAutomationFocuses(it);
        }
    }
}
