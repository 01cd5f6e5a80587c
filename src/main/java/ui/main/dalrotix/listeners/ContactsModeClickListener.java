/*
 * Toggles the fragment's shared ItemFocusIos between mode 4 and mode 2 on each click, then updates
 * the switch row and header text to match. updateSwitches gets true at the position equal to the
 * new mode.
 */
package ui.main.dalrotix.listeners;

import app.util2.EnableViewRunnable;

import android.view.View;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople;

import app.ui.binding.BaseAlsoAllowBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsModeClickListener implements View.OnClickListener {
    public final FragmentCustomNewAllowedPeople fragment;

    public ContactsModeClickListener(FragmentCustomNewAllowedPeople fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentCustomNewAllowedPeople fragment = this.fragment;
        // Block repeated clicks for a short while
        if (view.isAttachedToWindow()) {
            // The delayed runnable is queued only while the view is attached to a window.
            view.postDelayed(new EnableViewRunnable(view), 500);
        }
        ItemFocusIos itemFocusIos = fragment.getItemFocusIos();
        // A null item counts as not in mode 4, so the switches and text still change to mode 4
        // although no mode is stored.
        boolean isContactsMode = (itemFocusIos != null && itemFocusIos.getModeDalroTix() == 4) && true;
        if (isContactsMode) {
            ItemFocusIos itemFocusIos2 = fragment.getItemFocusIos();
            if (itemFocusIos2 != null) {
                itemFocusIos2.setModeDalroTix(2);
            }
            fragment.updateSwitches(false, true, false, false);
            BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getHeaderBinding();
            // A null header binding throws here instead of skipping the text update.
            Intrinsics.checkNotNull(baseAlsoAllowBinding);
            baseAlsoAllowBinding.tvAlsoAllow.setText(fragment.getString(R.string.Allow_incoming_calls_from_only_the_contacts));
            return;
        }
        ItemFocusIos itemFocusIos3 = fragment.getItemFocusIos();
        if (itemFocusIos3 != null) {
            itemFocusIos3.setModeDalroTix(4);
        }
        fragment.updateSwitches(false, false, false, true);
        // Only entering mode 4 selects everyone; switching back to mode 2 keeps the current
        // selection.
        fragment.setAllSelected(true);
        BaseAlsoAllowBinding baseAlsoAllowBinding2 = fragment.getHeaderBinding();
        Intrinsics.checkNotNull(baseAlsoAllowBinding2);
        baseAlsoAllowBinding2.tvAlsoAllow.setText(fragment.getString(R.string.Allow_incoming_calls_from_your_contacts));
    }
}
