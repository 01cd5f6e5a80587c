/*
 * Implemented by the generated component; ContextAvailableListener casts to it to inject a
 * BaseActivity.
 */
package app.base.injection;

public interface ActivityInjector {
    void inject(BaseActivity baseActivity);
}
