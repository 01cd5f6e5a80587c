package app.di;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import com.zentelin.focus.App;

public abstract class BaseApplication
        extends MultiDexApplication
        implements f.a.b.b_2
{
    public final f.a.a.c.c.c_2 componentManager =
            new f.a.a.c.c.c_2(new f.a.a.c.c.d_2() {});


    @Override
    public final Object a() {
        return componentManager.a();
    }

    /**
     * Casts this to App, so only App can extend this class without failing at startup. Injection
     * runs before super.onCreate(). Overrides must call super.
     */
    @CallSuper
    @Override
    public void onCreate() {
        ((AppMembersInjector) componentManager.a()).injectApp((App) this);
        super.onCreate();
    }
}
