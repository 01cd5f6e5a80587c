/*
 * Saves a time-based focus automation from FragmentFocusTime. When the start and end are the same
 * hour and minute, it shows the time_error toast instead. Otherwise, if a focus item is set, it
 * builds an ItemAutomationFocus from the item's name, the four time fields and the select flags of
 * repeat days 0 to 6. It then inserts the automation on the IO dispatcher within the view model
 * scope, and insert failures go to InsertAutomationErrorHandler.
 */
package app.focustime.picker;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.focustime.FocusTimeViewModel;
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime;



import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SaveFocusClickListener implements View.OnClickListener {
    public final FragmentFocusTime fragment;

    public SaveFocusClickListener(FragmentFocusTime fragmentFocusTime) {
        this.fragment = fragmentFocusTime;
    }

    @Override
    public final void onClick(final View view) {
        final FragmentFocusTime fragment = this.fragment;
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), (long) 500);
        }
        // Only an exact match is rejected. For example, 9:00 to 9:00 fails, while 22:00 to 6:00
        // passes, since start and end are never compared for order.
        if (fragment.getToHour() == fragment.getFromHour() && fragment.getFromMinute() == fragment.getToMinute()) {
            String string = fragment.requireContext().getString(R.string.time_error);
            fragment.showToast(string);
        } else {
            ItemFocusIos focus = fragment.getFocusItem();
            // Without a focus item nothing is saved and no message is shown.
            if (focus != null) {
                // Indexes 0 through 6 are read, so the repeat list must hold at least seven
                // entries or get throws IndexOutOfBoundsException. The type string TIME and
                // System.currentTimeMillis() are passed in fixed positions.
                ItemAutomationFocus itemAutomation = new ItemAutomationFocus(focus.getName(), true, false, fragment.getFromHour(), fragment.getFromMinute(), fragment.getToHour(), fragment.getToMinute(), fragment.getRepeatList().get(0).isSelect(), fragment.getRepeatList().get(1).isSelect(), fragment.getRepeatList().get(2).isSelect(), fragment.getRepeatList().get(3).isSelect(), fragment.getRepeatList().get(4).isSelect(), fragment.getRepeatList().get(5).isSelect(), fragment.getRepeatList().get(6).isSelect(), "", 0.0d, 0.0d, "", "", "TIME", System.currentTimeMillis(), -1L, -1L);
                final FocusTimeViewModel vm = fragment.getViewModel();
                CoroutineScope vmScope = ViewModelKt.getViewModelScope(vm);
                // The insert runs on Dispatchers.IO and is cancelled if the view model scope is
                // cleared before it finishes.
                BuildersKt.launch(vmScope, Dispatchers.getIO().plus(new InsertAutomationErrorHandler(vm)), CoroutineStart.DEFAULT, (scope, continuation) -> {
                    new InsertAutomationFocusTimeAction(vm, itemAutomation).invoke();
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
