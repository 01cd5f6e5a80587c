/*
 * InjectableFragment casts its generated component to this type to inject itself as a
 * LocaleFragment.
 */
package app.base.injection;

public interface FragmentInjector {
    void inject(LocaleFragment localeFragment);
}
