/*
 * Handles taps on the title row that AllowedPeopleListener.bindHeaderView wires up. It sets mode 2
 * on the focus item if there is one, turns on only the second switch and rewrites the header label
 * to the only-contacts text. Then it deselects everyone. The view is re-enabled 500 ms later if
 * attached.
 */
package ui.main.dalrotix.listeners;

import app.util2.EnableViewRunnable;

import android.view.View;
import android.widget.TextView;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople;

import app.ui.binding.BaseAlsoAllowBinding;

/**
 * Always sets mode 2 and then clears the whole selection. OnlyContactsClickListener sets the same
 * mode but keeps the selection.
 */
public final class ResetSelectionClickListener implements View.OnClickListener {
    public final FragmentCustomNewAllowedPeople fragment;

    public ResetSelectionClickListener(FragmentCustomNewAllowedPeople fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentCustomNewAllowedPeople fragment = this.fragment;
        // Block repeated clicks for a short while
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), 500);
        }
        ItemFocusIos itemFocusIos = fragment.getItemFocusIos();
        // With no focus item the mode is not stored anywhere, but the switches, label and
        // selection still change.
        if (itemFocusIos != null) {
            itemFocusIos.setModeDalroTix(2);
        }
        fragment.updateSwitches(false,true,false,false);
        BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getHeaderBinding();
        // headerBinding stays null until bindAllowedPeopleView runs, and until then the label is
        // left alone.
        TextView textView = baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.tvAlsoAllow;
        if (textView != null) {
            textView.setText(fragment.getString(R.string.Allow_incoming_calls_from_only_the_contacts));
        }
        // Runs after the header update and also when there is no focus item, so the selection is
        // always cleared.
        fragment.setAllSelected(false);
    }
}
