package app.di;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.nio.charset.Charset;

/**
 * Runnable that passes the stored string and container to the consumer when it runs.
 */
public final class g_2 implements Runnable {

    public final BiConsumer a;
    public final String b;
    public final ConfigContainer c;

    public g_2(
            BiConsumer a,
            String b,
            ConfigContainer c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        Charset charset = ConfigGetParameterHandler.FRC_BYTE_ARRAY_ENCODING;
        a.accept(b, c);
    }
}
