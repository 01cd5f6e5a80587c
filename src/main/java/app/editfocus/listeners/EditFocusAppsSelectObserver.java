/*
 * Records the automation chosen for editing and sets both nameApp and nameAppOld to its package.
 * The current choice and the original therefore start out equal until another app is picked; a
 * null value is ignored.
 */
package app.editfocus.listeners;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.ui.main.apps.editfocusapp.FragmentEditFocusApps;

public final class EditFocusAppsSelectObserver implements Observer {

    public final FragmentEditFocusApps fragment;

    public EditFocusAppsSelectObserver(FragmentEditFocusApps fragmentEditFocusApps) {
        this.fragment = fragmentEditFocusApps;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentEditFocusApps editFocusFragment = this.fragment;
        ItemAutomationFocus item = (ItemAutomationFocus) obj;
        if (item != null) {
            editFocusFragment.setAutomationItem(item);
            editFocusFragment.setNameApp(item.getPackageName());
            editFocusFragment.setNameAppOld(item.getPackageName());
        }
    }
}
