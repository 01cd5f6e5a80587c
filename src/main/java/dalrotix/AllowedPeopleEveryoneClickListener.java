/*
 * Click handler that flips the focus item between mode 1 and mode 2, choosing the branch from the
 * stored mode. Leaving mode 1 writes 2, sets the second switch flag and calls refreshState.
 * Entering mode 1 writes 1, sets the first flag and calls selectAll(true, true). The branches
 * differ in how they treat a missing switch binding: leaving asserts it, entering tolerates it.
 */
package dalrotix;

import android.view.View;
import android.widget.TextView;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople;

import app.ui.binding.BaseAlsoAllowBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles between mode 1 with the everyone text and mode 2 with the contacts-only text.
 */
public final class AllowedPeopleEveryoneClickListener implements View.OnClickListener {

    public final FragmentAllowedPeople fragment;
    @Override
    public final void onClick(View it) {
        final FragmentAllowedPeople fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Read once to choose the branch; each branch fetches the focus item again before writing
        // the mode.
        ItemFocusIos focusItem = fragment.getFocusIos();
        // A missing focus item counts as not in mode 1, so the tap enters mode 1.
        boolean isEveryoneMode = focusItem != null && focusItem.getModeDalroTix() == 1;
        if (isEveryoneMode) {
            ItemFocusIos focusItem2 = fragment.getFocusIos();
            if (focusItem2 != null) {
                focusItem2.setModeDalroTix(2);
            }
            fragment.updateSwitchState(false, true, false, false);
            // refreshState runs only when leaving mode 1; entering mode 1 relies on selectAll
            // instead.
            fragment.refreshState();
            BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getItemSwitchBinding();
            // This branch requires itemSwitchBinding; checkNotNull throws on null, while the other
            // branch skips the text instead.
            Intrinsics.checkNotNull(baseAlsoAllowBinding);
            TextView textView = baseAlsoAllowBinding.tvAlsoAllow;
            textView.setText(fragment.getString(R.string.Allow_incoming_calls_from_only_the_contacts));
        } else {
            // A stored mode of 2, 3 or 4 also reaches this branch, so a tap from mode 3 or 4
            // replaces it with 1 rather than returning to 2.
            ItemFocusIos focusItem3 = fragment.getFocusIos();
            if (focusItem3 != null) {
                focusItem3.setModeDalroTix(1);
            }
            // First flag for mode 1, the same position order the other mode listeners use.
            fragment.updateSwitchState(true, false, false, false);
            // Everyone is selected only on entering mode 1.
            fragment.selectAll(true, true);
            BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getItemSwitchBinding();
            // Here a missing binding or text view only skips the text update.
            TextView textView = baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.tvAlsoAllow;
            if (textView != null) {
                textView.setText(fragment.getString(R.string.Allow_incoming_calls_from_everyone));
            }
        }
    }

    public AllowedPeopleEveryoneClickListener(FragmentAllowedPeople fragment) {
        this.fragment = fragment;
    }
}
