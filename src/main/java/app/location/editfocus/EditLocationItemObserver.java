/*
 * Runs the same flow as the location screen's item observer, for the edit-location fragment. A
 * non-null focus item becomes the fragment's selected item, its name is written to the main view
 * model's focus name, and the view model is asked for that name's automations. A null emission
 * changes nothing.
 */
package app.location.editfocus;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.location.editfocusloaction.FragmentEditLocationFocus;

import kotlin.jvm.internal.Intrinsics;

public final class EditLocationItemObserver implements Observer {
    public final FragmentEditLocationFocus fragment;

    public EditLocationItemObserver(FragmentEditLocationFocus fragmentEditLocationFocus) {
        this.fragment = fragmentEditLocationFocus;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentEditLocationFocus fragmentEditLocationFocus = this.fragment;
        ItemFocusIos itemFocusIos = (ItemFocusIos) obj;
        // The cast above runs first, so a value of another type throws ClassCastException even
        // before this fragment check.
        Intrinsics.checkNotNullParameter(fragmentEditLocationFocus, "this$0");
        if (itemFocusIos != null) {
            fragmentEditLocationFocus.setSelectedItem(itemFocusIos);
            fragmentEditLocationFocus.getMainViewModel().getFocusName().setValue(itemFocusIos.getName());
            // Loads the focus's automations into automationFocusList (EditLocationListObserver)
            // for the duplicate check.
            fragmentEditLocationFocus.getMainViewModel().getAllItemTimePreset(itemFocusIos.getName());
        }
    }
}
