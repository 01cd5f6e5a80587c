package app.di;

import app.base.injection.ActivityInjector;

/**
 * Activity-level component whose whole contract comes from the interfaces it implements.
 */
public abstract class ActivityComponent
implements ActivityInjector,
        f.a.a.c.b.a,
        f.a.a.c.c.e_2.a,
        f.a.b.a
{
}
