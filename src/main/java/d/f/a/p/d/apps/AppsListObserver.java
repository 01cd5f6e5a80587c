/*
 * When the focus's automations arrive, stores them in the fragment's automationFocusList and then
 * starts GetAllAppsAction on an IO coroutine in the view model's scope, with
 * GetAllAppsExceptionHandler for failures. The list is copied first so that
 * AppsListUpdateObserver, which hides apps that already have an automation, reads the new list. A
 * null value copies nothing and starts no load.
 */
package d.f.a.p.d.apps;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.ui.main.apps.AppsViewModel;
import com.zentelin.focus.ui.main.apps.FragmentApps;


import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;

public final class AppsListObserver implements Observer {

    public final FragmentApps fragment;

    public AppsListObserver(FragmentApps fragmentApps) {
        this.fragment = fragmentApps;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentApps appsFragment = this.fragment;
        List<ItemAutomationFocus> list = (List) obj;
        if (list != null) {
            appsFragment.getAutomationFocusList().clear();
            appsFragment.getAutomationFocusList().addAll(list);
            AppsViewModel viewModel = appsFragment.getViewModel();
            // The context is taken before the launch, on the calling thread, because
            // requireContext throws once the fragment is detached.
            Context context = appsFragment.requireContext();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO().plus(new GetAllAppsExceptionHandler(CoroutineExceptionHandler.Key, viewModel)), CoroutineStart.DEFAULT, (scope, continuation) -> new GetAllAppsAction(viewModel, context).run(continuation));
        }
    }
}
