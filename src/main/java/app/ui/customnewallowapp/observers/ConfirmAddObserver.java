package app.ui.customnewallowapp.observers;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel;
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;

import coroutinetools.CoroutineHelper;

import j.a.d0;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

/**
 * On confirm, saves the chosen apps for the focus, or goes straight to save-and-navigate when none
 * are chosen.
 */
public final class ConfirmAddObserver implements Observer<Boolean> {
    public final FragmentCustomNewAllowApp fragment;

    public ConfirmAddObserver(FragmentCustomNewAllowApp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean it) {
        FragmentCustomNewAllowApp fragment = this.fragment;
        int i = FragmentCustomNewAllowApp.DEFAULT_POSITION;
        // The value is unboxed, so it must not be null.
        if (it) {
            if (fragment.allowedAppNames.size() > 0) {
                // Every app whose package matches is added, with no break. selectedApps is only
                // ever appended to here, never cleared.
                for (String name2 : fragment.allowedAppNames) {
                    for (ItemApp item : fragment.allApps) {
                        if (Intrinsics.areEqual(name2, item.getPackageApp())) {
                            fragment.selectedApps.add(item);
                        }
                    }
                }
                ItemFocusIos itemFocusIos = fragment.currentFocusItem;
                if (itemFocusIos != null) {
                    String name = itemFocusIos.getName();
                    // Without a focus name nothing is saved, and saveFocusAndNavigate is not
                    // called on this path.
                    if (name != null) {
                        CustomNewAllowAppViewModel viewModel = fragment.getViewModel3();
                        List<ItemApp> listItemApp = fragment.selectedApps;
                        // Launched in viewModelScope, so it is cancelled when the view model is
                        // cleared. Errors are routed to AppsCoroutineErrorHandler.
                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                        i.j.a coroutineContext = d0.c;
                        int handlerValue = CoroutineExceptionHandler.h;
                        CoroutineExceptionHandler.a key = CoroutineExceptionHandler.a.a;
                        // save the selected apps for this focus in the view model's scope
                        CoroutineHelper.launch(viewModelScope, coroutineContext.plus(new AppsCoroutineErrorHandler(key, viewModel)), null, new SaveAppsCoroutine(viewModel, listItemApp, name, null), 2, null);
                    }
                }
            } else {
                // With no allowed names there is nothing to store, so the flow continues directly.
                fragment.saveFocusAndNavigate();
            }
        }
    }
}
