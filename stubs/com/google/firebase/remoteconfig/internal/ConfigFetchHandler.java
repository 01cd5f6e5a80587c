// Stand-in for Firebase Remote Config internals (com.google.firebase.remoteconfig.internal
// ConfigFetchHandler, ConfigContainer, ConfigGetParameterHandler), which are not served here; only
// the members app/di's FetchStatusContinuation, FetchResponseContinuation and ParameterListenerRunnable name.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Date;

public class ConfigFetchHandler {
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public void c(Date fetchTime, Task task) {
    }

    public static class FetchResponse {
    }
}
