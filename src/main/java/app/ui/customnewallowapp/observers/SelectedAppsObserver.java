/*
 * Reacts to the saved allowed packages. It stores them on the fragment, shows the toolbar's
 * content state when there are any and the empty state otherwise, then posts null to the main view
 * model's focus names. A null list changes nothing.
 */
package app.ui.customnewallowapp.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;

import java.util.List;

public final class SelectedAppsObserver implements Observer<List<String>> {
    public final FragmentCustomNewAllowApp fragment;

    public SelectedAppsObserver(FragmentCustomNewAllowApp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<String> it) {
        FragmentCustomNewAllowApp fragment = this.fragment;
        if (it != null) {
            // This list becomes the allowed packages that the app list observer marks from and the
            // confirm observer saves from.
            fragment.setAllowedPackages(it);
            // For example, [a] shows the content state and an empty list shows the empty state.
            if (it.size() > 0) {
                fragment.getBinding().toolbar.emptyState.setVisibility(View.INVISIBLE);
                fragment.getBinding().toolbar.contentState.setVisibility(View.VISIBLE);
            } else {
                fragment.getBinding().toolbar.emptyState.setVisibility(View.VISIBLE);
                fragment.getBinding().toolbar.contentState.setVisibility(View.INVISIBLE);
            }
            // focusNames is posted null after the names are taken.
            fragment.getMainViewModel().getFocusNames().postValue(null);
        }
    }
}
