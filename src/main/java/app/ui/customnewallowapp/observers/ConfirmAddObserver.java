/*
 * On a true confirmation, this collects the apps whose packages are allowed and saves them for the
 * current focus in a background coroutine. When no packages are allowed, it goes straight to
 * saving the focus and navigating. The coroutine runs on the IO dispatcher in the view model's
 * scope, with AppsCoroutineErrorHandler added to its context, and SaveAppsCoroutine receives the
 * view model, the selected list and the focus name. A false value, or a focus without a name, does
 * nothing.
 */
package app.ui.customnewallowapp.observers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel;
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;



import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class ConfirmAddObserver implements Observer<Boolean> {
    public final FragmentCustomNewAllowApp fragment;

    public ConfirmAddObserver(FragmentCustomNewAllowApp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean it) {
        FragmentCustomNewAllowApp fragment = this.fragment;
        // The Boolean is unboxed, so the observed value must not be null.
        if (it) {
            if (fragment.getAllowedPackages().size() > 0) {
                // Every app matching each package is added, so two apps sharing a package are both
                // added. For example, packages [a] with apps [a, b] add only the first app.
                // selectedApps is appended to and is not cleared here.
                for (String packageName : fragment.getAllowedPackages()) {
                    for (ItemApp item : fragment.getAllApps()) {
                        if (Intrinsics.areEqual(packageName, item.getPackageApp())) {
                            fragment.getSelectedApps().add(item);
                        }
                    }
                }
                ItemFocusIos itemFocusIos = fragment.getCurrentFocusItem();
                if (itemFocusIos != null) {
                    String name = itemFocusIos.getName();
                    if (name != null) {
                        CustomNewAllowAppViewModel viewModel = fragment.getViewModel();
                        List<ItemApp> listItemApp = fragment.getSelectedApps();
                        // The save uses viewModelScope, so it is cancelled when the view model is
                        // cleared.
                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                        CoroutineContext coroutineContext = Dispatchers.getIO();
                        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
                        // save the selected apps for this focus in the view model's scope
                        BuildersKt.launch(viewModelScope, coroutineContext.plus(new AppsCoroutineErrorHandler(key, viewModel)), CoroutineStart.DEFAULT, new SaveAppsCoroutine(viewModel, listItemApp, name));
                    }
                }
            } else {
                // With no allowed packages, no app list is saved and the flow moves on at once.
                fragment.saveFocusAndNavigate();
            }
        }
    }
}
