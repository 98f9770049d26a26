/*
 * Runnable posted on every run of IntervalTimerTask after the first; it passes the listener,
 * through onTick, the remaining time captured when the Runnable was created.
 */
package app.timer.core;

public class TimerFinishNotifier implements Runnable {
    public final IntervalTimerTask task;
    public final long remainingMillis;

    public TimerFinishNotifier(IntervalTimerTask task) {
        this.task = task;
        // Captured on the timer thread, so the listener gets this run's value (for example 0 on
        // the last run) even if cancel resets the field before this Runnable runs.
        this.remainingMillis = IntervalTimer.getRemainingMillis(task.owner);
    }

    @Override
    public void run() {
        if (IntervalTimer.getListener(this.task.owner) != null) {
            IntervalTimer.getListener(this.task.owner).onTick(this.remainingMillis);
        }
    }
}
