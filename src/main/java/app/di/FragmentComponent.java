/*
 * Declares the fragment-level component, joining the fragment, dialog fragment and bottom sheet
 * injectors with Hilt's fragment view model entry point; FragmentComponentImpl implements it.
 */
package app.di;

import app.base.injection.BottomSheetInjector;
import app.base.injection.DialogFragmentInjector;
import app.base.injection.FragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponent implements
BottomSheetInjector,
DialogFragmentInjector,
FragmentInjector,
dagger.hilt.android.components.FragmentComponent,
DefaultViewModelFactories.FragmentEntryPoint,
GeneratedComponent
{
}
