/*
 * Turns a Boolean result into a save of the fragment's candidate apps as allowed apps. The insert
 * runs in the main view model's scope on the IO dispatcher, and InsertAppErrorHandler receives its
 * failures. The observed value is then reset to null.
 */
package allowapp;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.ui.main.MainViewModel;
import com.zentelin.focus.ui.main.allowapp.FragmentAllowApp;

import app.focus.ui.main.coroutine.InsertAppAllowedTask;
import app.focus.ui.main.coroutine.InsertAppErrorHandler;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class AllowAppSaveObserver implements Observer {

    public final FragmentAllowApp fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentAllowApp fragment = this.fragment;
        // Any non-null value starts the save, whether it is true or false; only null is skipped.
        Boolean saved = (Boolean) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (saved != null) {
            final MainViewModel vmain = fragment.getMainViewModel();
            // The lambda uses the list reference taken here, not a fresh call on the fragment when
            // it runs.
            final List<ItemApp> appItems = fragment.getCandidateApps();
            Intrinsics.checkNotNullParameter(appItems, "item");
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(vmain);
            CoroutineContext dispatcher = Dispatchers.getIO();
            BuildersKt.launch(viewModelScope, dispatcher.plus(new InsertAppErrorHandler(vmain)), CoroutineStart.DEFAULT, (scope, continuation) -> {
                // execute is called from inside the coroutine, so the insert happens on an IO
                // thread.
                new InsertAppAllowedTask(vmain, appItems).execute();
                return Unit.INSTANCE;
            });
            // The null is posted right after the launch, without waiting for the insert, and a
            // null reaching this observer is skipped by the check above.
            fragment.getMainViewModel().getDeleteAllResult().postValue(null);
        }
    }

    public AllowAppSaveObserver(FragmentAllowApp fragment) {
        this.fragment = fragment;
    }
}
