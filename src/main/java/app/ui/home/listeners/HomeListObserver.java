package app.ui.home.listeners;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.App;
import com.zentelin.focus.ui.main.home.FragmentHome;
import com.zentelin.focus.ui.main.home.HomeViewModel;

import app.ui.binding.FocusSettingsBinding;
import app.focus.adapter.FocusIosAdapter;

import j.a.d0;

import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

import common.util.CoroutineHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the home screen in step with the focus list: stores it app-wide, feeds the adapter, then
 * starts the three checks.
 */
public final class HomeListObserver implements Observer {
    public final FragmentHome fragment;

    public HomeListObserver(FragmentHome fragmentHome) {
        this.fragment = fragmentHome;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentHome fragmentHome = this.fragment;
        List list = (List) obj;
        int defaultValue = FragmentHome.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragmentHome, "this$0");
        // A null list is ignored. Nothing is stored, the adapter is untouched and no checks start.
        if (list != null) {
            App.Companion companion = App.Companion;
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            // Stored app-wide before the adapter sees it, so App.focusList already holds the new
            // list while the view updates.
            App.focusList = list;
            FocusIosAdapter focusIosAdapter = fragmentHome.homeAdapter;
            // With no adapter yet, the items are dropped and setAdapter below is given null.
            if (focusIosAdapter != null) {
                focusIosAdapter.setItems(list);
            }
            ((FocusSettingsBinding) fragmentHome.getBinding()).focusList.setAdapter(fragmentHome.homeAdapter);
            // Run the three checks of the home view model, each with its own error handler
            HomeViewModel viewModel = fragmentHome.getViewModel3();
            // These launch in the view model's scope, so clearing that view model cancels them.
            // The three launches are independent, so no finishing order is guaranteed.
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            i.j.a dispatcher = d0.c;
            int handlerValue = CoroutineExceptionHandler.h;
            CoroutineExceptionHandler.a handlerKey = CoroutineExceptionHandler.a.a;
            CoroutineHelper.launch(viewModelScope, dispatcher.plus(new HomeErrorHandler(handlerKey, viewModel)), null, new CheckDalroTixAction(viewModel, null), 2, null);
            HomeViewModel viewModelForLocation = fragmentHome.getViewModel3();
            CoroutineHelper.launch(ViewModelKt.getViewModelScope(viewModelForLocation), dispatcher.plus(new LocationErrorHandler(handlerKey, viewModelForLocation)), null, new CheckHasLocationAction(viewModelForLocation, null), 2, null);
            HomeViewModel viewModelForApps = fragmentHome.getViewModel3();
            CoroutineHelper.launch(ViewModelKt.getViewModelScope(viewModelForApps), dispatcher.plus(new AppErrorHandler(handlerKey, viewModelForApps)), null, new CheckHasAppAction(viewModelForApps, null), 2, null);
        }
    }
}
