/*
 * Runnable posted on the first run of IntervalTimerTask; unlike TimerFinishNotifier, it reads
 * remainingMillis when it runs on the handler thread, not when it is created.
 */
package app.timer.core;

public class TimerTickNotifier implements Runnable {
    public final IntervalTimerTask task;

    public TimerTickNotifier(IntervalTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (IntervalTimer.getListener(this.task.owner) != null) {
            IntervalTimer.getListener(this.task.owner).onTick(IntervalTimer.getRemainingMillis(this.task.owner));
        }
    }
}
