/*
 * Handles each non-null focus list for the home screen. It stores the list app-wide, feeds it to
 * the home adapter, attaches that adapter to the focus list view, and then starts three
 * independent IO coroutines in the home view model's scope. Each coroutine runs one check under
 * its own error handler. The three launches are not joined and may finish in any order.
 */
package app.ui.home.listeners;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.App;
import com.zentelin.focus.ui.main.home.FragmentHome;
import com.zentelin.focus.ui.main.home.HomeViewModel;

import app.focus.adapter.FocusIosAdapter;


import java.util.List;

import kotlinx.coroutines.CoroutineScope;


import kotlin.jvm.internal.Intrinsics;

public final class HomeListObserver implements Observer {
    public final FragmentHome fragment;

    public HomeListObserver(FragmentHome fragmentHome) {
        this.fragment = fragmentHome;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentHome fragmentHome = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(fragmentHome, "this$0");
        if (list != null) {
            App.Companion companion = App.Companion;
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            // The list is stored on App.Companion before the UI update, so code that reads the
            // shared list sees the same items the adapter shows.
            companion.setFocusList(list);
            FocusIosAdapter focusIosAdapter = fragmentHome.getHomeAdapter();
            // A null adapter only skips setItems, and the next line still passes it to the view.
            if (focusIosAdapter != null) {
                focusIosAdapter.setItems(list);
            }
            fragmentHome.getBinding().focusList.setAdapter(fragmentHome.getHomeAdapter());
            // Run the three checks of the home view model, each with its own error handler
            HomeViewModel viewModel = fragmentHome.getViewModel();
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineContext dispatcher = Dispatchers.getIO();
            // Each launch gets its own handler, and because viewModelScope is supervised, an
            // exception in one check does not cancel the other two.
            BuildersKt.launch(viewModelScope, dispatcher.plus(new HomeErrorHandler(viewModel)), CoroutineStart.DEFAULT, (scope, continuation) -> {
                new CheckAllowedPeopleAction(viewModel).run();
                return Unit.INSTANCE;
            });
            HomeViewModel viewModelForLocation = fragmentHome.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModelForLocation), dispatcher.plus(new LocationErrorHandler(viewModelForLocation)), CoroutineStart.DEFAULT, (scope, continuation) -> {
                new CheckHasLocationAction(viewModelForLocation).run();
                return Unit.INSTANCE;
            });
            HomeViewModel viewModelForApps = fragmentHome.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModelForApps), dispatcher.plus(new AppErrorHandler(viewModelForApps)), CoroutineStart.DEFAULT, (scope, continuation) -> {
                new CheckHasAppAction(viewModelForApps).run();
                return Unit.INSTANCE;
            });
        }
    }
}
