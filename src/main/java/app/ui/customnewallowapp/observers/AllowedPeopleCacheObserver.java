/*
 * Hands each non-null list to the fragment through setAllowedPeople, then posts null to
 * allowedPeopleCache so the value is consumed.
 */
package app.ui.customnewallowapp.observers;

import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;

import java.util.List;

/**
 * Observer that keeps the latest allowedPeople list for the next save. The raw List leaves the
 * element type unchecked.
 */
public final class AllowedPeopleCacheObserver implements Observer<List> {
    public final FragmentCustomNewAllowApp fragment;

    public AllowedPeopleCacheObserver(FragmentCustomNewAllowApp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List it) {
        FragmentCustomNewAllowApp fragment = this.fragment;
        // A null value is skipped, so when this observer watches that same cache, the null it
        // posts comes back here and stops.
        if (it != null) {
            fragment.setAllowedPeople(it);
            // allowedPeopleCache is posted null once the list is stored.
            fragment.getMainViewModel().getAllowedPeopleCache().postValue(null);
        }
    }
}
