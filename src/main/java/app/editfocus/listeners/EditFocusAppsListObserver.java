package app.editfocus.listeners;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.ui.main.apps.editfocusapp.FragmentEditFocusApps;

import java.util.List;

/**
 * Keeps the list of automations other than the one being edited.
 */
public final class EditFocusAppsListObserver implements Observer {

    public final FragmentEditFocusApps fragment;

    public EditFocusAppsListObserver(FragmentEditFocusApps fragmentEditFocusApps) {
        this.fragment = fragmentEditFocusApps;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentEditFocusApps editFocusFragment = this.fragment;
        List<ItemAutomationFocus> list = (List) obj;
        if (list != null) {
            editFocusFragment.getAutomationFocusList().clear();
            editFocusFragment.getAutomationFocusList().addAll(list);
            // Drops the edited automation so that its own package is not counted as taken. The
            // list is loaded afresh from the database, so the edited one is found by its package;
            // if none matches, nothing changes.
            ItemAutomationFocus edited = editFocusFragment.getAutomationItem();
            for (ItemAutomationFocus item : editFocusFragment.getAutomationFocusList()) {
                if (edited != null && item.getPackageName().equals(edited.getPackageName())) {
                    editFocusFragment.getAutomationFocusList().remove(item);
                    break;
                }
            }
        }
    }
}
