/*
 * Provides one lazily started handler thread, plus static methods that queue Runnables on it
 * either immediately or after a delay. ensureStarted creates the thread on first use, and both
 * post methods call it first.
 */
package app.device;

import app.core.common.StringDecryptor;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundThread extends HandlerThread {
    public static volatile BackgroundThread instance;
    public static Handler handler;

    public BackgroundThread() {
        super(StringDecryptor.decrypt(""), 5);
    }

    public static void ensureStarted() {
        if (BackgroundThread.instance == null) {
            synchronized (BackgroundThread.class) {
                // Double-checked locking: the handler is assigned before the volatile instance, so
                // a caller that sees a non-null instance also sees the handler.
                if (BackgroundThread.instance == null) {
                    BackgroundThread thread = new BackgroundThread();
                    thread.start();
                    // getLooper waits until the started thread has prepared its looper before the
                    // handler is built on it.
                    BackgroundThread.handler = new Handler(thread.getLooper());
                    BackgroundThread.instance = thread;
                }
            }
        }
    }

    public static void postTask(Runnable task) {
        ensureStarted();
        BackgroundThread.handler.post(task);
    }

    public static void postTaskDelayed(final Runnable r, final long delayMillis) {
        ensureStarted();
        BackgroundThread.handler.postDelayed(r, delayMillis);
    }
}
