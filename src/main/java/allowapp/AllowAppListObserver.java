/*
 * Reacts to a new app list by handing it to the fragment and then starting a full app load on a
 * background thread. The load runs outside the observer call, so this method returns before it
 * finishes.
 */
package allowapp;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.ui.main.allowapp.AllowAppViewModel;
import com.zentelin.focus.ui.main.allowapp.FragmentAllowApp;



import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/**
 * For a non-null list, stores it as the candidate apps, then starts loadAllApps with the
 * fragment context in the allow-app view model scope.
 */
public final class AllowAppListObserver implements Observer {

    public final FragmentAllowApp fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentAllowApp fragment = this.fragment;
        // This is an unchecked cast, so a value that is not a list of ItemApp fails only when its
        // elements are used.
        List<ItemApp> it = (List<ItemApp>) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null list is ignored, and the stored candidates and load state stay as they were.
        if (it != null) {
            fragment.setCandidateApps(it);
            final AllowAppViewModel viewModel = fragment.getViewModel();
            // requireContext throws if the fragment is not attached, so the load starts only while
            // a context exists.
            final Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullParameter(context, "context");
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            // The IO dispatcher keeps the load off the main thread.
            CoroutineContext dispatcher = Dispatchers.getIO();
            CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
            // Failures go to AllowAppExceptionHandler; the coroutine belongs to the view model
            // scope, not the fragment.
            BuildersKt.launch(viewModelScope, dispatcher.plus(new AllowAppExceptionHandler(key, viewModel)), CoroutineStart.DEFAULT, (scope, continuation) -> AllowAppLoadAllAppsCoroutineKt.loadAllApps(viewModel, context, continuation));
        }
    }

    public AllowAppListObserver(FragmentAllowApp fragment) {
        this.fragment = fragment;
    }
}
