/*
 * Click handler that flips the focus item between mode 3 and mode 2, built like the Everyone and
 * YourContacts listeners. Leaving mode 3 writes 2, sets the second switch flag, calls refreshState
 * and shows the contacts-only text. Entering writes 3, sets the third flag, calls applyFavourites
 * and shows the text about focus contacts and favorites. Unlike those listeners, a missing switch
 * binding never throws here; both branches simply skip the text.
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
 * Toggles between mode 3 and mode 2; any mode other than 3, or a missing focus item, moves to mode
 * 3.
 */
public final class AllowedPeopleModeToggleListener implements View.OnClickListener {

    public final FragmentAllowedPeople fragment;
    @Override
    public final void onClick(View it) {
        final FragmentAllowedPeople fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ItemFocusIos focusItem = fragment.getFocusIos();
        // Example: a stored mode of 1 gives false, so the tap moves to mode 3 rather than back to
        // 2.
        boolean isFavouritesMode = focusItem != null && focusItem.getModeDalroTix() == 3;
        if (isFavouritesMode) {
            // The focus item is fetched again before writing; without one, the mode is not stored
            // but the switches and text still change.
            ItemFocusIos focusItem2 = fragment.getFocusIos();
            if (focusItem2 != null) {
                focusItem2.setModeDalroTix(2);
            }
            // updateSwitchState positions follow the mode number: mode 2 sets the second flag,
            // mode 3 the third.
            fragment.updateSwitchState(false, true, false, false);
            // Runs after the stored mode is already 2, so anything it reads from the focus item
            // sees mode 2.
            fragment.refreshState();
            BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getItemSwitchBinding();
            TextView textView = baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.tvAlsoAllow;
            if (textView != null) {
                textView.setText(fragment.getString(R.string.Allow_incoming_calls_from_only_the_contacts));
            }
        } else {
            ItemFocusIos focusItem3 = fragment.getFocusIos();
            if (focusItem3 != null) {
                focusItem3.setModeDalroTix(3);
            }
            // Third flag true, the other three passed as false.
            fragment.updateSwitchState(false, false, true, false);
            // Favorites are loaded only when entering mode 3, not when leaving it.
            fragment.applyFavourites();
            BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getItemSwitchBinding();
            // A missing binding or text view means the text is simply not updated.
            TextView textView = baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.tvAlsoAllow;
            if (textView != null) {
                textView.setText(fragment.getString(R.string.allow_incoming_calls_from_only_the_contacts_you_added_to_the_focus_and_your_favorites));
            }
        }
    }

    public AllowedPeopleModeToggleListener(FragmentAllowedPeople fragment) {
        this.fragment = fragment;
    }
}
