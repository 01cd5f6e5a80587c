/*
 * On a true value, asks the fragment to save the focus and navigate. A false value does nothing.
 */
package app.ui.customnewallowapp.observers;

import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;

public final class ConfirmObserver implements Observer<Boolean> {
    public final FragmentCustomNewAllowApp fragment;

    public ConfirmObserver(FragmentCustomNewAllowApp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean it) {
        FragmentCustomNewAllowApp fragment = this.fragment;
        // The Boolean is unboxed, so a null value throws NullPointerException instead of being
        // skipped.
        if (it) {
            fragment.saveFocusAndNavigate();
        }
    }
}
