package sdk.ads.impl.core.reward;

import android.os.Handler;
import android.os.Looper;

/** The handler of the main thread. */
public class MainThreadHandler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }
}
