/*
 * Copies each non-null app list the observer receives into the fragment's allowedApps, then posts
 * FocusIosAppsRunnable on tvApps with the same list so that work runs on the UI thread after the
 * current message rather than inside the callback.
 */
package app.ui.focusios;

import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.main.focusios.FragmentFocusIos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppListObserver implements Observer {
    public final FragmentFocusIos fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentFocusIos fragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (list != null) {
            fragment.getAllowedApps().clear();
            fragment.getAllowedApps().addAll(list);
            fragment.getBinding().tvApps.post(new FocusIosAppsRunnable(fragment, list));
        }
    }

    public AppListObserver(FragmentFocusIos fragmentFocusIos) {
        this.fragment = fragmentFocusIos;
    }
}
