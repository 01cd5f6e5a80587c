package app.notification;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Thread with its own looper. Nothing is processed until start() is called.
 */
public class MessageHandlerThread extends HandlerThread {

    public MessageHandlerThread(String name) {
        super(name);
    }

    /**
     * Runs on this thread once the looper exists. The handler is not stored anywhere, so nothing
     * can post to it.
     */
    @Override
    public void onLooperPrepared() {
        // Handler bound to this thread's looper; incoming messages are ignored
        new Handler(getLooper()){
            @Override
            public void handleMessage(Message msg) {
            }
        };
    }
}
