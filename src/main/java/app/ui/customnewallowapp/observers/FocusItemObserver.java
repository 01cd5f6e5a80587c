/*
 * When a focus item arrives, this stores it as the fragment's current focus and starts a coroutine
 * on the IO dispatcher that loads all apps using the fragment's context. It then clears the main
 * view model's pending focus. The load runs through LoadAllAppsCoroutine, and its result is not
 * handled here. A null item is ignored. The click and confirm handlers that save by focus name
 * read the current focus set here.
 */
package app.ui.customnewallowapp.observers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel;
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;



import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class FocusItemObserver implements Observer<ItemFocusIos> {
    public final FragmentCustomNewAllowApp fragment;

    public FocusItemObserver(FragmentCustomNewAllowApp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ItemFocusIos it) {
        FragmentCustomNewAllowApp fragment = this.fragment;
        if (it != null) {
            // The focus is stored before the load starts, so code reacting to the loaded apps can
            // already read it.
            fragment.setCurrentFocusItem(it);

            CustomNewAllowAppViewModel viewModel = fragment.getViewModel();
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context.
            Context currentContext = fragment.requireContext();
            // Launched in viewModelScope, so the load is cancelled when the view model is cleared.
            // Failures go to FocusCoroutineErrorHandler.
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineContext coroutineContext = Dispatchers.getIO();
            CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
            // load the apps for this focus in the view model's scope
            BuildersKt.launch(viewModelScope, coroutineContext.plus(new FocusCoroutineErrorHandler(key, viewModel)), CoroutineStart.DEFAULT, new LoadAllAppsCoroutine(viewModel, currentContext));

            // Posting null clears the pending focus once it has been taken. postValue applies the
            // change on the main thread later, not immediately.
            fragment.getMainViewModel().getPendingFocus().postValue(null);
        }
    }
}
