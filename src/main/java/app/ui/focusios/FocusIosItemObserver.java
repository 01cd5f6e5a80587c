package app.ui.focusios;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zentelin.focus.App;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos;

import app.ui.binding.FocusIosBinding;
import app.util2.FocusTextUtils;

/**
 * Shows the selected focus item and updates the app-wide current focus name and colour.
 */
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
            // Set first, because every view update below reads the item through this field.
            fragmentFocusIos.setCurrentPreset(it);
            String name = it.getName();
            // The global name and colour are read elsewhere: the name as the old name sent with an
            // edit (App.searchQuery), the colour for the automation rows (App.focusName).
            App.Companion.setSearchQuery(name);
            String colorFrame = it.getColorFrame();
            App.Companion.setFocusName(colorFrame);
            // Apps, people and options are all loaded by the item's name, so a rename changes what
            // they match.
            fragmentFocusIos.getMainViewModel().getAllAppAllowed(it.getName());
            fragmentFocusIos.getMainViewModel().getAllItemAllowedPeople(it.getName());
            fragmentFocusIos.getMainViewModel().getAllItemTimePreset(it.getName());
            ItemFocusIos itemFocusIos = fragmentFocusIos.getCurrentPreset();
            ((FocusIosBinding) fragmentFocusIos.getBinding()).tvName.setTextColor(Color.parseColor(itemFocusIos == null ? null : itemFocusIos.getColorFrame()));
            TextView textView = ((FocusIosBinding) fragmentFocusIos.getBinding()).tvStatus;
            ItemFocusIos itemFocusIos2 = fragmentFocusIos.getCurrentPreset();
            String valueOf = String.valueOf(itemFocusIos2 == null ? null : itemFocusIos2.getName());
            Context requireContext = fragmentFocusIos.requireContext();
            textView.setText(FocusTextUtils.INSTANCE.localizeModeName(valueOf, requireContext));
            ItemFocusIos itemFocusIos4 = fragmentFocusIos.getCurrentPreset();
            ((FocusIosBinding) fragmentFocusIos.getBinding()).imIcon.setColorFilter(Color.parseColor(itemFocusIos4 == null ? null : itemFocusIos4.getColorFrame()));
            ItemFocusIos itemFocusIos3 = fragmentFocusIos.getCurrentPreset();
            boolean z = true;
            // An item that is not default, or a null item, shows the delete controls.
            if (!(itemFocusIos3 != null && itemFocusIos3.isDefault())) {
                z = false;
            }
            // default items can't be deleted
            if (z) {
                ((FocusIosBinding) fragmentFocusIos.getBinding()).imDelete.setVisibility(8);
                ((FocusIosBinding) fragmentFocusIos.getBinding()).tvDelete.setVisibility(8);
            } else {
                ((FocusIosBinding) fragmentFocusIos.getBinding()).imDelete.setVisibility(0);
                ((FocusIosBinding) fragmentFocusIos.getBinding()).tvDelete.setVisibility(0);
                ItemFocusIos itemFocusIos5 = fragmentFocusIos.getCurrentPreset();
                ((FocusIosBinding) fragmentFocusIos.getBinding()).imDelete.setColorFilter(Color.parseColor(itemFocusIos5 == null ? null : itemFocusIos5.getColorFrame()));
            }
            // Views are refreshed first. The runnable is posted, so it only runs after this
            // callback has returned.
            fragmentFocusIos.showGamingHint();
            ((FocusIosBinding) fragmentFocusIos.getBinding()).layoutContent.post(new SwitchVisualUpdater(fragmentFocusIos));
        }
    }
}
