package app.di;

/**
 * Root component. AppComponentImpl supplies the builders and the App injection.
 */
public abstract class AppComponent implements AppMembersInjector, f.a.a.c.c.b_2.b_3, f.a.a.c.c.f_2.a, f.a.b.a {

}
