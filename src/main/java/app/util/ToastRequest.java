/*
 * Carries one toast's message, context, duration and gravity; run executes on the thread started
 * by showDelayed and hands this request to a ToastRunnable on the main handler.
 */
package app.util;

import android.content.Context;

public final class ToastRequest implements Runnable {
    public final String message;
    public final Context context;
    public final int duration;
    public final int gravity;

    public ToastRequest(String message, Context context, int duration, int gravity) {
        this.message = message;
        this.context = context;
        this.duration = duration;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        ToastManager.getHandler().post(new ToastRunnable(this));
    }
}
