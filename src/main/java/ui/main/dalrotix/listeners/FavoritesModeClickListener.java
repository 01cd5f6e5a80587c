/*
 * Toggles the fragment's shared ItemFocusIos between mode 3 and mode 2 on each click, then
 * refreshes the switch row and the header text; updateSwitches gets true at the position equal to
 * the new mode. Neither branch throws on a missing header binding, because the text update is just
 * skipped.
 */
package ui.main.dalrotix.listeners;

import android.view.View;
import android.widget.TextView;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople;

import app.ui.binding.BaseAlsoAllowBinding;

public final class FavoritesModeClickListener implements View.OnClickListener {
    public final FragmentCustomNewAllowedPeople fragment;

    public FavoritesModeClickListener(FragmentCustomNewAllowedPeople fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentCustomNewAllowedPeople fragment = this.fragment;
        ItemFocusIos itemFocusIos = fragment.getItemFocusIos();
        // Mode 3 toggles off back to mode 2, otherwise mode 3 is switched on
        boolean isFavoritesMode = false;
        // A null item fails this test, so the else branch shows the mode 3 switches and text and
        // syncs people although nothing is stored.
        if (itemFocusIos != null && itemFocusIos.getModeDalroTix() == 3) {
            isFavoritesMode = true;
        }
        if (isFavoritesMode) {
            ItemFocusIos itemFocusIos2 = fragment.getItemFocusIos();
            if (itemFocusIos2 != null) {
                itemFocusIos2.setModeDalroTix(2);
            }
            // Going back to mode 2 neither selects nor syncs people, so the selection is left as
            // it was.
            fragment.updateSwitches(false, true, false, false);
            BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getHeaderBinding();
            TextView textView = baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.tvAlsoAllow;
            if (textView != null) {
                textView.setText(fragment.getString(R.string.Allow_incoming_calls_from_only_the_contacts));
            }
        } else {
            ItemFocusIos itemFocusIos3 = fragment.getItemFocusIos();
            if (itemFocusIos3 != null) {
                itemFocusIos3.setModeDalroTix(3);
            }
            fragment.updateSwitches(false, false, true, false);
            // Unlike modes 1 and 4, which select every person, entering mode 3 calls
            // syncSelectedPeople after the switches are set.
            fragment.syncSelectedPeople();
            TextView textView2 = null;
            BaseAlsoAllowBinding baseAlsoAllowBinding2 = fragment.getHeaderBinding();
            if (baseAlsoAllowBinding2 != null) {
                textView2 = baseAlsoAllowBinding2.tvAlsoAllow;
            }
            if (textView2 != null) {
                textView2.setText(fragment.getString(R.string.allow_incoming_calls_from_only_the_contacts_you_added_to_the_focus_and_your_favorites));
            }
        }
    }
}
