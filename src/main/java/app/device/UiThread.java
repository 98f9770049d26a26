/*
 * Runs Runnables on the main thread through a static Handler created when the nested holder class
 * is first loaded. Both methods touch the holder before posting so that the handler exists.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;

public class UiThread {
    public static Handler mainHandler = null;

    public UiThread() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Only the holder calls this, passing null.
     */
    public UiThread(final EmptyPlaceholder placeholder) {
        this();
    }

    public static final void runOnUiThread(final Runnable task) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            // Calling getInstance forces the holder class to initialize, which assigns mainHandler
            // before it is used.
            SingletonHolder.getInstance();
            UiThread.mainHandler.post(task);
        } else {
            // On the main thread, the task runs at once and synchronously instead of being queued.
            task.run();
        }
    }

    public static final void postOnUiThread(final Runnable task, final long delay) {
        SingletonHolder.getInstance();
        // The delay is in milliseconds and applies even when the call comes from the main thread.
        UiThread.mainHandler.postDelayed(task, delay);
    }

    // Loading this class creates the main-thread handler.
    private static class SingletonHolder {
        public static UiThread INSTANCE;

        public static UiThread getInstance() {
            return SingletonHolder.INSTANCE;
        }

        static {
            SingletonHolder.INSTANCE = new UiThread(null);
        }
    }
}
