/*
 * InjectableBottomSheet casts its generated component to this type to inject itself as a
 * BaseFragment.
 */
package app.base.injection;

public interface BottomSheetInjector {
    void inject(BaseFragment baseFragment);
}
