/*
 * Adapts the EventBus Logger interface to android.util.Log. Each Level is mapped to an Android
 * priority and printed under the fixed tag "EventBus". The constructor's tag is ignored.
 */
package app.logging;

import android.util.Log;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

// Emitir logs no Android.
public class AndroidLogger implements Logger {

    /**
     * Set once at class load; true only if Class.forName can resolve android.util.Log.
     */
    public static final boolean HAS_ANDROID_LOG;

    static {
        boolean has;
        try {
            Class.forName("android.util.Log");
            has = true;
        } catch (ClassNotFoundException ignored) {
            has = false;
        }
        HAS_ANDROID_LOG = has;
    }

    public AndroidLogger(String tag) {
        // nada pra fazer aqui
    }

    @Override
    public void log(Level level, String msg) {
        // OFF has the highest intValue, so without this check it would print as ERROR.
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", msg);
        }
    }

    @Override
    public void log(Level level, String msg, Throwable th) {
        if (level != Level.OFF) {
            int priority = toAndroidPriority(level);
            // The stack trace goes on a new line after the message, and both are sent in one
            // println call.
            StringBuilder sb = new StringBuilder(msg).append("\n");

            sb.append(Log.getStackTraceString(th));
            Log.println(priority, "EventBus", sb.toString());
        }
    }

    // Converte o nível de log para a prioridade do android.util.Log
    public final int toAndroidPriority(Level level) {
        // Example mappings: FINER (400) becomes VERBOSE, FINE (500) becomes DEBUG, INFO (800)
        // becomes INFO, WARNING (900) becomes WARN, and SEVERE (1000) or above becomes ERROR.
        int value = level.intValue();
        if (value < 800) {
            if (value < 500) {
                return Log.VERBOSE;
            } else {
                return Log.DEBUG;
            }
        } else if (value < 900) {
            return Log.INFO;
        } else if (value < 1000) {
            return Log.WARN;
        } else {
            return Log.ERROR;
        }
    }

}
