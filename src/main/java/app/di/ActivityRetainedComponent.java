package app.di;

/**
 * Retained activity component whose whole contract comes from the interfaces it implements.
 */
public abstract class ActivityRetainedComponent
implements f.a.a.b.a, f.a.a.c.c.a.a_2, f.a.a.c.c.b_2.d_2, f.a.b.a {
}
