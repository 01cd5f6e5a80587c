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
        int defaultIndex = FragmentEditFocusApps.DEFAULT_INDEX;
        List<ItemAutomationFocus> list = (List) obj;
        if (list != null) {
            editFocusFragment.automationFocusList.clear();
            editFocusFragment.automationFocusList.addAll(list);
            // Drops the edited automation so that its own package is not counted as taken. If
            // automationItem is not in the list, nothing changes.
            editFocusFragment.automationFocusList.remove(editFocusFragment.automationItem);
        }
    }
}
