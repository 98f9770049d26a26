/*
 * Shows short messages. show tries ToastUtils first; if that throws, showDelayed starts a thread
 * running a ToastRequest, which posts a ToastRunnable to mainHandler. ToastRunnable then builds or
 * reuses currentToast while holding lock.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;

public class ToastManager {
    /**
     * The handler is bound to the main looper, so the toast is built on the UI thread whichever
     * thread posts to it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Toast currentToast = null;
    public static final Object lock = new Object();

    public static Object getLock() {
        return lock;
    }

    public static Toast getToast() {
        return currentToast;
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static Toast setToast(Toast toast) {
        currentToast = toast;
        return toast;
    }

    public static void show(Context context, String msg) {
        try {
            ToastUtils.showShort(msg);
        } catch (Exception e) {
            e.printStackTrace();
            // In the fallback, duration 0 equals Toast.LENGTH_SHORT, and the toast is centred.
            showDelayed(context, msg, 0, Gravity.CENTER);
        }
    }

    public static void showDelayed(Context context, String message, int duration, int gravity) {
        // This thread only posts to the main handler and then ends.
        new Thread(new ToastRequest(message, context, duration, gravity)).start();
    }

}
