package app.focustime.picker;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.focustime.FocusTimeViewModel;
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime;

import app.common.coroutines.CoroutineHelper;
import app.extensions.view.click.ViewUtils;

import j.a.d0;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

/**
 * Saves the picked time range as a new time-based automation for the current focus item.
 */
public final class SaveFocusClickListener implements View.OnClickListener {
    public final FragmentFocusTime fragment;

    public SaveFocusClickListener(FragmentFocusTime fragmentFocusTime) {
        this.fragment = fragmentFocusTime;
    }

    @Override
    public final void onClick(final View view) {
        final FragmentFocusTime fragment = this.fragment;
        if (view.isAttachedToWindow()) {
            // The guard runnable is posted 500 ms later, and only while the view is attached to a
            // window.
            view.postDelayed(ViewUtils.createClickGuard(view, false, view), (long) 500);
        }
        // A range whose start and end are the same minute is rejected with a toast, and nothing is
        // saved.
        if (fragment.startHour == fragment.endHour && fragment.endMinute == fragment.startMinute) {
            String string = fragment.requireContext().getString(R.string.time_error);
            fragment.showToast(string);
        } else {
            ItemFocusIos focus = fragment.focusItem;
            // With no focus item received yet, the click does nothing.
            if (focus != null) {
                // repeatList must hold at least seven entries, one per weekday in order, or get(6)
                // throws IndexOutOfBoundsException. The type is fixed to "TIME" and the creation
                // time to the current clock.
                ItemAutomationFocus itemAutomation = new ItemAutomationFocus(focus.getName(), true, false, fragment.endHour, fragment.endMinute, fragment.startHour, fragment.startMinute, fragment.repeatList.get(0).isSelect(), fragment.repeatList.get(1).isSelect(), fragment.repeatList.get(2).isSelect(), fragment.repeatList.get(3).isSelect(), fragment.repeatList.get(4).isSelect(), fragment.repeatList.get(5).isSelect(), fragment.repeatList.get(6).isSelect(), "", 0.0d, 0.0d, "", "", "TIME", System.currentTimeMillis(), -1L, -1L);
                final FocusTimeViewModel vm = fragment.getViewModel();
                CoroutineScope vmScope = ViewModelKt.getViewModelScope(vm);
                CoroutineExceptionHandler.a exceptionKey = CoroutineExceptionHandler.a.a;
                // The insert runs in the view model scope, and its failures go to
                // InsertAutomationErrorHandler.
                CoroutineHelper.launch(vmScope, d0.c.plus(new InsertAutomationErrorHandler(exceptionKey, vm)), null, new InsertAutomationFocusTimeAction(vm, itemAutomation, null), 2, null);
            }
        }
    }
}
