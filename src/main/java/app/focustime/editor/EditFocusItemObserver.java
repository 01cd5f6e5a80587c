/*
 * Stores each non-null focus item on the edit fragment, so the latest non-null emission always
 * replaces the stored one.
 */
package app.focustime.editor;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.focustime.editfocustime.FragmentEditFocusTime;

/**
 * Stores the edited focus item, whose frame colour EditAutomationObserver uses for the day entries.
 */
public final class EditFocusItemObserver implements Observer {
    public final FragmentEditFocusTime fragment;

    public EditFocusItemObserver(FragmentEditFocusTime fragmentEditFocusTime) {
        this.fragment = fragmentEditFocusTime;
    }

    @Override
    public final void onChanged(final Object obj) {
        final FragmentEditFocusTime fragment = this.fragment;
        // Any value in the observed LiveData other than an ItemFocusIos or null would throw
        // ClassCastException here.
        ItemFocusIos it = (ItemFocusIos) obj;
        // A null emission is ignored, and the previous item stays in place.
        if (it != null) {
            fragment.setFocusItem(it);
        }
    }
}
