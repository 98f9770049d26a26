package app.timer.core;

public class TimerFinishNotifier implements Runnable {
    public final IntervalTimerTask task;

    public TimerFinishNotifier(IntervalTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (IntervalTimer.getListener(this.task.owner) != null) {
            IntervalTimer.getListener(this.task.owner).onTick(IntervalTimer.getRemainingMillis(this.task.owner));
        }
    }
}
