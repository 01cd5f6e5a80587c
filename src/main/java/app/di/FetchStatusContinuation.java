/*
 * Records a finished fetch task by calling the handler's c method with it and with the time stored
 * at construction.
 */
package app.di;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;

/**
 * Continuation that hands the stored fetch time and the finished task to the handler, then returns
 * that same task unchanged.
 */
public final class FetchStatusContinuation
        implements Continuation {

    public final ConfigFetchHandler fetchHandler;
    public final Date fetchTime;

    public FetchStatusContinuation(ConfigFetchHandler fetchHandler, Date fetchTime) {
        this.fetchHandler = fetchHandler;
        this.fetchTime = fetchTime;
    }

    @Override
    public final Object then(Task fetchTask) {
        fetchHandler.c(this.fetchTime, fetchTask);
        // Returning the input task makes that same task, with its result or failure, the value of
        // the continuation's task.
        return fetchTask;
    }
}
