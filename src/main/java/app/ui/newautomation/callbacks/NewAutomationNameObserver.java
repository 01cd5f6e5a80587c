/*
 * Stores a delivered focus item on the new-automation fragment. If the item's name is exactly
 * "Gaming", the title text is swapped for the localized game string.
 */
package app.ui.newautomation.callbacks;

import androidx.lifecycle.Observer;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.newautomation.FragmentNewAutoMation;

import kotlin.jvm.internal.Intrinsics;

public final class NewAutomationNameObserver implements Observer {

    public final FragmentNewAutoMation fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentNewAutoMation fragment = this.fragment;
        ItemFocusIos it = (ItemFocusIos) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it != null) {
            fragment.setFocusItem(it);
            // The comparison is exact and case-sensitive, and other names leave the title
            // unchanged.
            if (Intrinsics.areEqual(it.getName(), "Gaming")) {
                fragment.getBinding().titleText.setText(fragment.requireContext().getString(R.string.game));
            }
        }
    }

    public NewAutomationNameObserver(FragmentNewAutoMation fragment) {
        this.fragment = fragment;
    }
}
