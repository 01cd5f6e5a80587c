package app.focustime.picker;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.focustime.FocusTimeViewModel;
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime;



import kotlin.Unit;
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
            fragment.setFocusItem(it);
            final FocusTimeViewModel vm = fragment.getViewModel();
            final Context context = fragment.requireContext();
            final String color = it.getColorFrame();
            CoroutineScope vmScope = ViewModelKt.getViewModelScope(vm);
            // The loader runs in the view model scope and stops when that scope is cleared;
            // failures go to FocusTimeErrorHandler. Days restored with the screen are kept, so
            // only a screen without days loads them.
            if (fragment.getRepeatList().isEmpty()) {
                BuildersKt.launch(vmScope, Dispatchers.getIO().plus(new FocusTimeErrorHandler(vm)), CoroutineStart.DEFAULT, (scope, continuation) -> {
                    new DayRepeatLoader(vm, context, color).invoke();
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
