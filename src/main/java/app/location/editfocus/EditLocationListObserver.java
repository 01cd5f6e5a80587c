/*
 * Mirrors each non-null list emission into the edit-location fragment's automation items by
 * clearing them and adding all elements. After each call the items match the emitted list.
 */
package app.location.editfocus;

import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.main.location.editfocusloaction.FragmentEditLocationFocus;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EditLocationListObserver implements Observer {
    public final FragmentEditLocationFocus fragment;

    public EditLocationListObserver(FragmentEditLocationFocus fragmentEditLocationFocus) {
        this.fragment = fragmentEditLocationFocus;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentEditLocationFocus fragmentEditLocationFocus = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(fragmentEditLocationFocus, "this$0");
        // A null list keeps the current items, while an empty list clears them.
        if (list != null) {
            fragmentEditLocationFocus.getAutomationItems().clear();
            fragmentEditLocationFocus.getAutomationItems().addAll(list);
        }
    }
}
