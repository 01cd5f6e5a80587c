/*
 * Click handler that always lands in mode 2, whatever mode is stored, unlike the toggling
 * listeners, which flip between their own mode and 2. It writes the mode to the fragment's focus
 * item, passes the mode-2 flags to updateSwitchState, calls refreshState and then replaces the
 * also-allow text.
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
 * Switches the focus to mode 2 and shows the contacts-only text.
 */
public final class AllowedPeopleContactsClickListener implements View.OnClickListener {

    public final FragmentAllowedPeople fragment;
    @Override
    public final void onClick(View it) {
        final FragmentAllowedPeople fragment = this.fragment;
        // Kotlin-style null check on the captured fragment; a null fragment throws here before any
        // state changes.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ItemFocusIos focusItem = fragment.getFocusIos();
        if (focusItem != null) {
            // With no focus item the mode is not stored, yet the UI still switches.
            focusItem.setModeDalroTix(2);
        }
        // The second flag matches mode 2; modes 1, 3 and 4 use the first, third and fourth
        // positions.
        fragment.updateSwitchState(false, true, false, false);
        // Runs after the mode is written, so anything it reads from focusIos already holds mode 2.
        fragment.refreshState();
        BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getItemSwitchBinding();
        // A missing binding or a missing text view only skips the text update; nothing throws.
        TextView textView = baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.tvAlsoAllow;
        if (textView != null) {
            textView.setText(fragment.getString(R.string.Allow_incoming_calls_from_only_the_contacts));
        }
    }

    public AllowedPeopleContactsClickListener(FragmentAllowedPeople fragment) {
        this.fragment = fragment;
    }
}
