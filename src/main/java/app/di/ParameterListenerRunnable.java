/*
 * Defers a Remote Config parameter callback: the consumer, key and container are captured now, and
 * when the runnable runs the consumer receives the key and the container.
 */
package app.di;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.nio.charset.Charset;

/**
 * Runnable that passes the stored string and container to the consumer when it runs.
 */
public final class ParameterListenerRunnable implements Runnable {

    public final BiConsumer listener;
    public final String key;
    public final ConfigContainer configContainer;

    public ParameterListenerRunnable(
            BiConsumer listener,
            String key,
            ConfigContainer configContainer) {
        this.listener = listener;
        this.key = key;
        this.configContainer = configContainer;
    }

    @Override
    public final void run() {
        Charset charset = ConfigGetParameterHandler.FRC_BYTE_ARRAY_ENCODING;
        // The consumer gets the container object captured at construction, so it does not read the
        // config again at run time.
        listener.accept(key, configContainer);
    }
}
