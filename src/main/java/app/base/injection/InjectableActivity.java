package app.base.injection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.core.helper.CoroutineHelper;

/**
 * The listener is registered in the constructor so that it is in place before the first context
 * dispatch.
 */
public abstract class InjectableActivity extends AppCompatActivity implements f.a.b.b_2 {
    /**
     * Volatile is needed for the double-checked lock in a(), so other threads never see a partly
     * built manager.
     */
    public volatile f.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override // f.a.b.b_2
    public final Object a() {
        // This first check skips the lock once the manager exists. The second check stops two
        // racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f.a.a.c.c.a(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        f.a.a.c.b.c_2 viewModelComponentBuilder = ((f.a.a.c.b.a) CoroutineHelper.entryPoint(this, f.a.a.c.b.a.class)).a();
        if (viewModelComponentBuilder != null) {
            // Extras are null when the activity has no intent.
            return viewModelComponentBuilder.b(this, getIntent() != null ? getIntent().getExtras() : null, viewModelComponentBuilder.d);
        }
        throw null;
    }
}
