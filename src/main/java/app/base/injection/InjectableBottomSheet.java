package app.base.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.core.helper.CoroutineHelper;

/**
 * The context stays null until onAttach runs inject(). getContext() returns null before attach.
 */
public abstract class InjectableBottomSheet extends BottomSheetDialogFragment implements f.a.b.b_2 {
    public ContextWrapper context;
    /**
     * Volatile is needed for the double-checked lock in a(), so another thread never sees a partly
     * built manager.
     */
    public volatile f.a.a.c.c.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // f.a.b.b_2
    public final Object a() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f.a.a.c.c.e_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    public final void inject() {
        // A non-null wrapper means attach already ran, so repeat calls return here without
        // wrapping or injecting again.
        if (this.context == null) {
            // super.getContext() is the host context and is null until the fragment has a host.
            this.context = new f.a.a.c.c.g_2(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((BottomSheetInjector) a()).inject((BaseFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        return this.context;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineHelper.getDefaultViewModelFactory(this);
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment.onAttach(Context) already calls onAttach(Activity) when there is a host
        // activity, which injects. This second call is then a no-op.
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context wrapper that also carries this fragment, not only the
        // host context.
        return LayoutInflater.from(new f.a.a.c.c.g_2(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.context;
        // This passes on first attach. On a later attach, the stored wrapper must resolve to the
        // same activity, because injected fields belong to the first one.
        CoroutineHelper.checkState(contextWrapper == null || f.a.a.c.c.e_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
