package app.di;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;

/**
 * Continuation that hands the stored fetch time and the finished task to the handler, then returns
 * that same task unchanged.
 */
public final class e_2
        implements Continuation {

    public final ConfigFetchHandler a;
    public final Date b;

    public e_2(ConfigFetchHandler a, Date b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object then(Task fetchTask) {
        a.c(this.b, fetchTask);
        return fetchTask;
    }
}
