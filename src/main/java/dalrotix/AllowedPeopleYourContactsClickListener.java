/*
 * Click handler that flips the focus item between mode 4 and mode 2, following the same pattern as
 * AllowedPeopleEveryoneClickListener. It first schedules EnableViewRunnable for the tapped view,
 * then reads the stored mode. Mode 4 goes back to 2 with refreshState and the contacts-only text.
 * Any other mode, or no focus item, goes to 4 with the fourth flag, selectAll(true, true) and the
 * your-contacts text.
 */
package dalrotix;

import app.util2.EnableViewRunnable;

import android.view.View;
import android.widget.TextView;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople;

import app.ui.binding.BaseAlsoAllowBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles between mode 4 with the your-contacts text and mode 2 with the contacts-only text.
 */
public final class AllowedPeopleYourContactsClickListener implements View.OnClickListener {

    public final FragmentAllowedPeople fragment;
    @Override
    public final void onClick(View it) {
        final FragmentAllowedPeople fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Both checks test the same tapped view; a null view throws before the runnable or any
        // mode change.
        Intrinsics.checkNotNullParameter(it, "view");
        // The click runnable is posted after 500 ms, and only while the view is attached.
        if (it.isAttachedToWindow()) {
            it.postDelayed(new EnableViewRunnable(it), 500);
        }
        ItemFocusIos focusItem = fragment.getFocusIos();
        // A missing focus item counts as not in mode 4, so the tap enters mode 4.
        boolean isYourContactsMode = focusItem != null && focusItem.getModeDalroTix() == 4;
        // Example: a stored mode of 1 gives false, so the tap moves to mode 4; only a stored 4
        // leads back to 2.
        if (isYourContactsMode) {
            ItemFocusIos focusItem2 = fragment.getFocusIos();
            if (focusItem2 != null) {
                focusItem2.setModeDalroTix(2);
            }
            fragment.updateSwitchState(false, true, false, false);
            // Called only when leaving mode 4; entering relies on selectAll instead.
            fragment.refreshState();
            BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getItemSwitchBinding();
            // Both branches require itemSwitchBinding; checkNotNull throws on null before any text
            // is set.
            Intrinsics.checkNotNull(baseAlsoAllowBinding);
            TextView textView = baseAlsoAllowBinding.tvAlsoAllow;
            textView.setText(fragment.getString(R.string.Allow_incoming_calls_from_only_the_contacts));
        } else {
            ItemFocusIos focusItem3 = fragment.getFocusIos();
            if (focusItem3 != null) {
                focusItem3.setModeDalroTix(4);
            }
            // The fourth flag matches mode 4.
            fragment.updateSwitchState(false, false, false, true);
            // Everyone is selected only on entering mode 4.
            fragment.selectAll(true, true);
            BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getItemSwitchBinding();
            // Placed after selectAll, so a null binding throws only once mode 4 is stored and
            // everyone is selected.
            Intrinsics.checkNotNull(baseAlsoAllowBinding);
            TextView textView = baseAlsoAllowBinding.tvAlsoAllow;
            textView.setText(fragment.getString(R.string.Allow_incoming_calls_from_your_contacts));
        }
    }

    public AllowedPeopleYourContactsClickListener(FragmentAllowedPeople fragment) {
        this.fragment = fragment;
    }
}
