/*
 * Toggles the fragment's shared ItemFocusIos between mode 1 and mode 2 on each click, updating the
 * switch row and header text to match; updateSwitches gets true at the position equal to the new
 * mode.
 */
package ui.main.dalrotix.listeners;

import android.view.View;
import android.widget.TextView;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople;

import app.ui.binding.BaseAlsoAllowBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EveryoneClickListener implements View.OnClickListener {
    public final FragmentCustomNewAllowedPeople fragment;

    public EveryoneClickListener(FragmentCustomNewAllowedPeople fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentCustomNewAllowedPeople fragment = this.fragment;
        ItemFocusIos itemFocusIos = fragment.getItemFocusIos();
        boolean isEveryoneMode = false;
        // A null item is treated as not in mode 1, so the else branch runs and shows the mode 1
        // switches and text without storing the mode.
        if (itemFocusIos != null && itemFocusIos.getModeDalroTix() == 1) {
            isEveryoneMode = true;
        }
        if (isEveryoneMode) {
            ItemFocusIos itemFocusIos2 = fragment.getItemFocusIos();
            if (itemFocusIos2 != null) {
                itemFocusIos2.setModeDalroTix(2);
            }
            fragment.updateSwitches(false,true,false,false);
            BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getHeaderBinding();
            // The mode 2 branch throws if the header binding is null, while the mode 1 branch
            // below skips the text instead.
            Intrinsics.checkNotNull(baseAlsoAllowBinding);
            baseAlsoAllowBinding.tvAlsoAllow.setText(fragment.getString(R.string.Allow_incoming_calls_from_only_the_contacts));
        } else {
            ItemFocusIos itemFocusIos3 = fragment.getItemFocusIos();
            if (itemFocusIos3 != null) {
                itemFocusIos3.setModeDalroTix(1);
            }
            fragment.updateSwitches(true,false,false,false);
            // Entering mode 1 selects every person; leaving it keeps the current selection.
            fragment.setAllSelected(true);
            BaseAlsoAllowBinding baseAlsoAllowBinding2 = fragment.getHeaderBinding();
            TextView textView = baseAlsoAllowBinding2 == null ? null : baseAlsoAllowBinding2.tvAlsoAllow;
            if (textView != null) {
                textView.setText(fragment.getString(R.string.Allow_incoming_calls_from_everyone));
            }
        }
    }
}
