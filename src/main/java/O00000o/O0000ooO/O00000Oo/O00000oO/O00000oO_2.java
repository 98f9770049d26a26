/*
 * Runs a Runnable on the main thread: inline when already on the main looper, else posted through
 * a shared main-looper Handler.
 */
package O00000o.O0000ooO.O00000Oo.O00000oO;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class O00000oO_2 {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void O000000o(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
