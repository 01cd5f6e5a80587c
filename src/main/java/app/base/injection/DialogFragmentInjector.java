/*
 * InjectableDialogFragment casts its generated component to this type to inject itself as a
 * DialogInjectable.
 */
package app.base.injection;

public interface DialogFragmentInjector {
    void inject(DialogInjectable dialogInjectable);
}
