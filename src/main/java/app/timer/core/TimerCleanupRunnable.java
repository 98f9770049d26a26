/*
 * Runnable posted by IntervalTimer.cancel to the handler's thread; it reports onFinish to the
 * listener, if one is set, then empties the handler's queue and detaches the handler.
 */
package app.timer.core;

public class TimerCleanupRunnable implements Runnable {
    public final IntervalTimer timer;

    public TimerCleanupRunnable(IntervalTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        if (IntervalTimer.getListener(this.timer) != null) {
            IntervalTimer.getListener(this.timer).onFinish();
        }
        if (IntervalTimer.getHandler(this.timer) != null) {
            // Passing a null token removes every pending callback and message on this handler.
            IntervalTimer.getHandler(this.timer).removeCallbacksAndMessages(null);
            IntervalTimer.setHandler(this.timer, null);
        }
    }
}
