/*
 * Declares the activity-level component type, joining the activity injector with Hilt's entry
 * points for view model factories and fragment component builders; ActivityComponentImpl
 * implements it.
 */
package app.di;

import app.base.injection.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponent
implements ActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent
{
}
