/*
 * Observer of Boolean values from MainActivity. When a true value arrives, it launches a coroutine
 * in the MainViewModel's viewModelScope on the IO dispatcher that runs GetAllItemPresetTask, with
 * an AllItemPresetErrorHandler added to the coroutine context. False values do nothing.
 */
package app.focus.ui.main.coroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;


import com.zentelin.focus.ui.main.MainActivity;
import com.zentelin.focus.ui.main.MainViewModel;

import kotlin.Unit;

public final class ViewModelLaunchObserver implements Observer {
    public final MainActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        MainActivity mainActivity = this.activity;
        Boolean it = (Boolean) o;
        // Auto-unboxing here means a null value would throw NullPointerException.
        if (it) {
            MainViewModel mainViewModel = mainActivity.getViewModel();
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
            CoroutineContext dispatcher = Dispatchers.getIO();
            // Because the job lives in viewModelScope, it is cancelled when the view model is
            // cleared, not when the activity is destroyed.
            BuildersKt.launch(viewModelScope, dispatcher.plus(new AllItemPresetErrorHandler(mainViewModel)), CoroutineStart.DEFAULT, (scope, continuation) -> {
                new GetAllItemPresetTask(mainViewModel).execute();
                return Unit.INSTANCE;
            });
        }
    }

    public ViewModelLaunchObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
