/*
 * Application base that owns the root dependency graph. componentManager builds one
 * AppComponentImpl on first request, and generatedComponent exposes it to Hilt. onCreate injects
 * the App before the framework's own onCreate continues.
 */
package app.di;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import app.focus.core.util.AppModule;

import com.zentelin.focus.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication
        extends MultiDexApplication
        implements GeneratedComponentManager<Object>
{
    /**
     * The supplier runs only when the component is first requested, and it captures this as the
     * application context.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponentImpl(new AppModule(), new ApplicationContextModule(this)));


    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        ((AppMembersInjector) componentManager.generatedComponent()).injectApp((App) this);
        super.onCreate();
    }
}
