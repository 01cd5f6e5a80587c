/*
 * Base dialog fragment that gets its dependencies when it is first attached. Either onAttach
 * overload leads to inject(). inject() builds a Hilt context wrapper around the host context,
 * keeps it in context, and injects the fragment as a DialogInjectable through
 * DialogFragmentInjector. The overridden getContext() and onGetLayoutInflater() expose that
 * wrapper instead of the raw context. generatedComponent() creates its FragmentComponentManager
 * lazily with double-checked locking on componentLock.
 */
package app.base.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Filled in by the first inject() call; getContext() returns this field, so it reads null
     * before attach.
     */
    public ContextWrapper context;
    /**
     * Volatile is needed for the double-checked lock below, so another thread never sees a partly
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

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
        // Guards the whole step, so a repeated attach reuses the existing wrapper and never
        // injects twice.
        if (this.context == null) {
            // Calls the superclass getter because this class's getContext() returns the wrapper,
            // which is still null here.
            this.context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((DialogFragmentInjector) generatedComponent()).inject((DialogInjectable) this);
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
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.context;
        // If an earlier attach stored a wrapper, its activity must be this same activity, or
        // checkState throws an IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
