package app.di;

import app.base.injection.BottomSheetInjector;
import app.base.injection.DialogFragmentInjector;
import app.base.injection.FragmentInjector;

/**
 * Fragment component that combines the three fragment injector contracts with the listed
 * interfaces.
 */
public abstract class FragmentComponent implements
BottomSheetInjector,
DialogFragmentInjector,
FragmentInjector,
f.a.a.c.b.b_2,
f.a.b.a
{
}
