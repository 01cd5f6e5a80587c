package app.focus.ui.main.coroutine;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.core.helper.CoroutineHelper;

import com.zentelin.focus.ui.main.MainActivity;
import com.zentelin.focus.ui.main.MainViewModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ViewModelLaunchObserver implements Observer {
    public final MainActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        MainActivity mainActivity = this.activity;
        // A null value would throw on unboxing at the check below.
        Boolean it = (Boolean) o;
        int defaultValue = MainActivity.DEFAULT_VALUE;
        // Only true starts a load and false is ignored. Each true emission launches a new task.
        if (it) {
            MainViewModel mainViewModel = (MainViewModel) mainActivity.getViewModel();
            j.a.x viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
            i.j.a dispatcher = j.a.d0.c;
            int handlerId = CoroutineExceptionHandler.h;
            CoroutineExceptionHandler.a handlerKey = CoroutineExceptionHandler.a.a;
            // Failures in GetAllItemPresetTask go to AllItemPresetErrorHandler, which is added to
            // the dispatcher's context.
            CoroutineHelper.launch(viewModelScope, dispatcher.plus(new AllItemPresetErrorHandler(handlerKey, mainViewModel)), null, new GetAllItemPresetTask(mainViewModel, null), 2, null);
        }
    }

    public ViewModelLaunchObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
