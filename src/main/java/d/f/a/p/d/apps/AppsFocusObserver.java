package d.f.a.p.d.apps;

import androidx.lifecycle.Observer;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.apps.FragmentApps;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the current focus. A null value is ignored, so focusIos keeps its last value.
 */
public final class AppsFocusObserver implements Observer {

    public final FragmentApps fragment;

    public AppsFocusObserver(FragmentApps fragmentApps) {
        this.fragment = fragmentApps;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentApps appsFragment = this.fragment;
        ItemFocusIos item = (ItemFocusIos) obj;
        if (item != null) {
            appsFragment.setFocusIos(item);
            // Only the exact name "Gaming" switches the title to the game string. Other names
            // leave the title as it is.
            if (Intrinsics.areEqual(appsFragment.getFocusIos().getName(), "Gaming")) {
                appsFragment.getBinding().tvTitle.setText(appsFragment.requireContext().getString(R.string.game));
            }
            // The focus's automations are loaded only after focusIos is stored; they arrive in
            // automationFocusList, which AppsListObserver turns into the app list.
            appsFragment.getMainViewModel().getAllItemTimePreset(item.getName());
        }
    }
}
