/*
 * Shows a newly selected focus item on the focus screen. It stores the item as the fragment's
 * current preset and publishes its name and frame colour through App. It then asks the main view
 * model to load the item's allowed apps, allowed people and time presets by name, tints the name,
 * icon and delete control with the frame colour, and shows the localized name as the status.
 * Default items hide the delete controls. Last, it calls showGamingHint and posts a
 * SwitchVisualUpdater to the content layout, so that it runs on the UI thread after this observer
 * returns.
 */
package app.ui.focusios;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zentelin.focus.App;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos;

import app.util2.FocusTextUtils;

public final class FocusIosItemObserver implements Observer {
    public final FragmentFocusIos fragment;

    public FocusIosItemObserver(FragmentFocusIos fragmentFocusIos) {
        this.fragment = fragmentFocusIos;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentFocusIos fragmentFocusIos = this.fragment;
        ItemFocusIos it = (ItemFocusIos) obj;
        if (it != null) {
            fragmentFocusIos.setCurrentPreset(it);
            String name = it.getName();
            // The global name and colour are read elsewhere: the name as the old name sent with an
            // edit (App.searchQuery), the colour for the automation rows (App.focusName).
            App.Companion.setSearchQuery(name);
            String colorFrame = it.getColorFrame();
            App.Companion.setFocusName(colorFrame);
            // All three loads are keyed by the item's name, so these lists follow the item by
            // name.
            fragmentFocusIos.getMainViewModel().getAllAppAllowed(it.getName());
            fragmentFocusIos.getMainViewModel().getAllItemAllowedPeople(it.getName());
            fragmentFocusIos.getMainViewModel().getAllItemTimePreset(it.getName());
            ItemFocusIos itemFocusIos = fragmentFocusIos.getCurrentPreset();
            fragmentFocusIos.getBinding().tvName.setTextColor(Color.parseColor(itemFocusIos == null ? null : itemFocusIos.getColorFrame()));
            TextView textView = fragmentFocusIos.getBinding().tvStatus;
            ItemFocusIos statusPreset = fragmentFocusIos.getCurrentPreset();
            // String.valueOf gives localizeModeName a non-null string, the text "null" when no
            // preset is set.
            String statusName = String.valueOf(statusPreset == null ? null : statusPreset.getName());
            Context requireContext = fragmentFocusIos.requireContext();
            textView.setText(FocusTextUtils.INSTANCE.localizeModeName(statusName, requireContext));
            ItemFocusIos iconPreset = fragmentFocusIos.getCurrentPreset();
            fragmentFocusIos.getBinding().imIcon.setColorFilter(Color.parseColor(iconPreset == null ? null : iconPreset.getColorFrame()));
            ItemFocusIos defaultCheckPreset = fragmentFocusIos.getCurrentPreset();
            boolean isDefaultPreset = true;
            // A missing preset counts as not default, so the delete controls are shown for it.
            if (!(defaultCheckPreset != null && defaultCheckPreset.isDefault())) {
                isDefaultPreset = false;
            }
            // default items can't be deleted
            if (isDefaultPreset) {
                fragmentFocusIos.getBinding().imDelete.setVisibility(View.GONE);
                fragmentFocusIos.getBinding().tvDelete.setVisibility(View.GONE);
            } else {
                fragmentFocusIos.getBinding().imDelete.setVisibility(View.VISIBLE);
                fragmentFocusIos.getBinding().tvDelete.setVisibility(View.VISIBLE);
                ItemFocusIos deletePreset = fragmentFocusIos.getCurrentPreset();
                fragmentFocusIos.getBinding().imDelete.setColorFilter(Color.parseColor(deletePreset == null ? null : deletePreset.getColorFrame()));
            }
            fragmentFocusIos.showGamingHint();
            fragmentFocusIos.getBinding().layoutContent.post(new SwitchVisualUpdater(fragmentFocusIos));
        }
    }
}
