/*
 * Sets the fragment's shared ItemFocusIos to mode 2 on every click, not as a toggle, then lights
 * the second switch and shows the contacts-only header text.
 */
package ui.main.dalrotix.listeners;

import android.view.View;
import android.widget.TextView;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople;

import app.ui.binding.BaseAlsoAllowBinding;

public final class OnlyContactsClickListener implements View.OnClickListener {
    public final FragmentCustomNewAllowedPeople fragment;

    public OnlyContactsClickListener(FragmentCustomNewAllowedPeople fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentCustomNewAllowedPeople fragment = this.fragment;
        ItemFocusIos itemFocusIos = fragment.getItemFocusIos();
        if (itemFocusIos != null) {
            // With no item, the switches and header text still change although no mode is stored.
            itemFocusIos.setModeDalroTix(2);
        }
        fragment.updateSwitches(false,true,false,false);
        BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getHeaderBinding();
        // A missing header binding or text view skips the text update instead of throwing.
        TextView textView = baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.tvAlsoAllow;
        if (textView != null) {
            textView.setText(fragment.getString(R.string.Allow_incoming_calls_from_only_the_contacts));
        }
    }
}
