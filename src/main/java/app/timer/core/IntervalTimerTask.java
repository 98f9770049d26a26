/*
 * Timer task that turns the Timer's scheduled execution times into a remaining-time value for its
 * IntervalTimer and passes it to the owner's Handler.
 */
package app.timer.core;

import java.util.TimerTask;

public class IntervalTimerTask extends TimerTask {
    public final IntervalTimer owner;
    public long startOffset = -1L;

    public IntervalTimerTask(IntervalTimer intervalTimer) {
        this.owner = intervalTimer;
    }

    @Override
    public void run() {
        // The first run only fixes startOffset. With 3000 total and 3000 remaining it equals the
        // scheduled time; with 1000 remaining it is set 2000 ms earlier, so the countdown resumes
        // from 1000.
        if (this.startOffset < 0L) {
            this.startOffset = scheduledExecutionTime() - (IntervalTimer.getMillisInFuture(owner) - IntervalTimer.getRemainingMillis(owner));
            if (IntervalTimer.getHandler(owner) != null) {
                IntervalTimer.getHandler(owner).post(new TimerTickNotifier(this));
            }
        } else {
            // Example with total 3000, interval 1000 and first run at t0: runs at t0+1000, t0+2000
            // and t0+3000 give 2000, 1000 and 0, and the last one triggers cancel.
            IntervalTimer.setRemainingMillis(owner, IntervalTimer.getMillisInFuture(owner) - (scheduledExecutionTime() - this.startOffset));
            if (IntervalTimer.getHandler(owner) != null) {
                IntervalTimer.getHandler(owner).post(new TimerFinishNotifier(this));
            }
            if (IntervalTimer.getRemainingMillis(owner) <= 0L) {
                owner.cancel();
            }
        }
    }
}
