package app.ui.customnewallowapp.observers;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel;
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;

import coroutinetools.CoroutineHelper;

import j.a.d0;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

/**
 * Observer for the focus being edited. A null value is ignored.
 */
public final class FocusItemObserver implements Observer<ItemFocusIos> {
    public final FragmentCustomNewAllowApp fragment;

    public FocusItemObserver(FragmentCustomNewAllowApp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ItemFocusIos it) {
        FragmentCustomNewAllowApp fragment = this.fragment;
        int i = FragmentCustomNewAllowApp.DEFAULT_POSITION;
        if (it != null) {
            // Stored first, because the add, clear and confirm handlers read this focus's name.
            fragment.currentFocusItem = it;

            CustomNewAllowAppViewModel viewModel = fragment.getViewModel3();
            Context currentContext = fragment.requireContext();
            // Launched in viewModelScope, so the load is cancelled when the view model is cleared.
            // Failures go to LoadAppsErrorHandler.
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            i.j.a coroutineContext = d0.c;
            int handlerValue = CoroutineExceptionHandler.h;
            CoroutineExceptionHandler.a key = CoroutineExceptionHandler.a.a;
            // load the apps for this focus in the view model's scope
            CoroutineHelper.launch(viewModelScope, coroutineContext.plus(new LoadAppsErrorHandler(key, viewModel)), null, new LoadAppsCoroutine(viewModel, currentContext, null), 2, null);

            // postValue sets the main view model's value to null asynchronously on the main
            // thread.
            fragment.getMainViewModel().viewModel.postValue(null);
        }
    }
}
