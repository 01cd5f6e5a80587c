/*
 * Records the focus item that was delivered as current and asks the main view model to load the
 * allowed apps stored under its name.
 */
package allowapp;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.MainViewModel;
import com.zentelin.focus.ui.main.allowapp.FragmentAllowApp;

import kotlin.jvm.internal.Intrinsics;

public final class AllowAppSelectionObserver implements Observer {

    public final FragmentAllowApp fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentAllowApp fragment = this.fragment;
        ItemFocusIos it = (ItemFocusIos) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null item leaves the current focus unchanged and starts no load.
        if (it != null) {
            fragment.setCurrentFocusApp(it);
            final MainViewModel vmain = fragment.getMainViewModel();
            ItemFocusIos currentFocusApp = fragment.getCurrentFocusApp();
            // The value was set from a non-null item just above, so this check passes unless
            // setCurrentFocusApp stores something else.
            Intrinsics.checkNotNull(currentFocusApp);
            String name = currentFocusApp.getName();
            vmain.getAllAppAllowed(name);
        }
    }

    public AllowAppSelectionObserver(FragmentAllowApp fragment) {
        this.fragment = fragment;
    }
}
