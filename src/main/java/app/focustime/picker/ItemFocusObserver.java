package app.focustime.picker;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.focustime.FocusTimeViewModel;
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime;

import app.common.coroutines.CoroutineHelper;

import j.a.d0;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

/**
 * Observes the selected focus item on the time picker screen and starts loading its repeat days,
 * keyed by the item's frame colour.
 */
public final class ItemFocusObserver implements Observer {
    public final FragmentFocusTime fragment;

    public ItemFocusObserver(FragmentFocusTime fragmentFocusTime) {
        this.fragment = fragmentFocusTime;
    }

    @Override
    public final void onChanged(final Object obj) {
        // A null emission is ignored, so the fragment keeps the last item it stored.
        final FragmentFocusTime fragment = this.fragment;
        final ItemFocusIos it = (ItemFocusIos) obj;
        if (it != null) {
            // Stored before the load starts, so that a Save click has an item to build the
            // automation from.
            fragment.focusItem = it;
            final FocusTimeViewModel vm = fragment.getViewModel();
            final Context context = fragment.requireContext();
            final String color = it.getColorFrame();
            CoroutineScope vmScope = ViewModelKt.getViewModelScope(vm);
            CoroutineExceptionHandler.a exceptionKey = CoroutineExceptionHandler.a.a;
            // The loader runs in the view model scope and stops when that scope is cleared;
            // failures go to FocusTimeErrorHandler.
            CoroutineHelper.launch(vmScope, d0.c.plus(new FocusTimeErrorHandler(exceptionKey, vm)), null, new DayRepeatLoader(vm, context, color, null), 2, null);
        }
    }
}
