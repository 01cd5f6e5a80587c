package app.di;

/**
 * ViewModel component. ViewModelCImpl supplies the providers, keyed by view model class name.
 */
public abstract class ViewModelComponent implements f.a.a.c.b.d_2.b_2, f.a.b.a {
}
