/*
 * A success step in a Remote Config fetch chain that replaces the previous result with the
 * FetchResponse it was built with.
 */
package app.di;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * Success step that ignores the fetched container and always completes with the response given at
 * construction.
 */
public final class FetchResponseContinuation
        implements SuccessContinuation {

    public final ConfigFetchHandler.FetchResponse fetchResponse;

    public FetchResponseContinuation(ConfigFetchHandler.FetchResponse fetchResponse) {
        this.fetchResponse = fetchResponse;
    }

    @Override
    public final Task then(Object result) {
        ConfigContainer fetchedContainer = (ConfigContainer) result;
        int[] backoffDurations = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        // Tasks.forResult gives a task that has already completed, so the next step in the chain
        // runs without further waiting.
        return Tasks.forResult(fetchResponse);
    }
}
