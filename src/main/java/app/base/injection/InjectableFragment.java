/*
 * Base fragment that injects itself on attach and swaps in a Hilt-wrapped context. Attaching
 * through either onAttach overload runs inject(). On its first run, inject() wraps the host
 * context, saves it in context and passes the fragment as a LocaleFragment to FragmentInjector.
 * After that, getContext() and the layout inflater both use the wrapper. The
 * FragmentComponentManager behind generatedComponent() is created on first use, guarded by
 * componentLock.
 */
package app.base.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Holds the wrapper made by inject(). getContext() returns it unchanged, so the result is null
     * until the fragment is attached.
     */
    public ContextWrapper context;
    /**
     * Volatile is needed for the double-checked lock below, so another thread never sees a partly
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableFragment() {
    }

    /**
     * Passes the layout resource id to Fragment, which inflates it as this fragment's view.
     */
    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        // Once a wrapper exists, later attaches change nothing: no new wrapper and no second
        // injection.
        if (this.context == null) {
            // Uses super.getContext() for the host context, since this class's getContext()
            // returns the not yet set wrapper.
            this.context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((FragmentInjector) generatedComponent()).inject((LocaleFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        return this.context;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        // Starts true and turns false only when an earlier attach stored a wrapper whose activity
        // differs from this one, which makes checkState throw.
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.context;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
