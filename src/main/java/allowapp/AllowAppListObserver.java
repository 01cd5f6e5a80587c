package allowapp;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.ui.main.allowapp.AllowAppViewModel;
import com.zentelin.focus.ui.main.allowapp.FragmentAllowApp;

import app.shared.coroutine.CoroutineHelper;

import j.a.d0;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/**
 * For a non-null list, stores it as the candidate apps, then starts AllowAppListTask with the
 * fragment context in the allow-app view model scope.
 */
public final class AllowAppListObserver implements Observer {

    public final FragmentAllowApp fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentAllowApp fragment = this.fragment;
        List<ItemApp> it = (List<ItemApp>) t;
        int n = FragmentAllowApp.defaultStatus;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it != null) {
            fragment.candidateApps = it;
            final AllowAppViewModel viewModel = fragment.getAllowAppViewModel();
            // requireContext throws when the fragment is not attached, so this must run while it
            // is attached.
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullParameter(context, "context");
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            i.j.a dispatcher = d0.c;
            CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
            // Failures go to AllowAppErrorHandler; the coroutine belongs to the view model scope,
            // not the fragment.
            CoroutineHelper.launch$default(viewModelScope, dispatcher.plus(new AllowAppErrorHandler(key, viewModel)), null, new AllowAppListTask(viewModel, context, null), 2, null);
        }
    }

    public AllowAppListObserver(FragmentAllowApp fragment) {
        this.fragment = fragment;
    }
}
