/*
 * Runs a countdown of millisInFuture milliseconds on a java.util.Timer that fires every interval
 * milliseconds, and reports progress to a TimerListener on the thread of its Handler. start
 * schedules an IntervalTimerTask, and each run of that task recomputes remainingMillis and posts a
 * Runnable to the handler. When the remaining time drops to zero or below, the task calls cancel,
 * which resets remainingMillis and state and posts TimerCleanupRunnable to deliver onFinish. The
 * static getters and setters give the task and Runnable classes access to the shared fields.
 */
package app.timer.core;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 计时类
 */
public class IntervalTimer implements TimerContract {
    /**
     * Non-null only between start and cancel; both methods test it to decide whether a run is
     * active.
     */
    public Timer timer;

    // 总时长（毫秒）
    public long millisInFuture;
    // 周期时间，每隔一段时间执行一次定时任务（单位是毫秒）
    public long interval;

    public TimerState state = TimerState.IDLE;

    // 剩余时间
    public long remainingMillis;

    public TimerListener listener;

    public Handler handler;

    public IntervalTimer(long millisInFuture, long interval) {
        setMillisInFuture(millisInFuture);
        setInterval(interval);
        // A Handler built with no arguments binds to the Looper of the constructing thread, so
        // listener callbacks run on that thread.
        handler = new Handler();
    }

    public static TimerListener getListener(IntervalTimer owner) {
        return owner.listener;
    }

    public static Handler getHandler(IntervalTimer owner) {
        return owner.handler;
    }

    public static long getRemainingMillis(IntervalTimer owner) {
        return owner.remainingMillis;
    }

    public static long getMillisInFuture(IntervalTimer owner) {
        return owner.millisInFuture;
    }

    public static Handler setHandler(IntervalTimer owner, Handler handler) {
        owner.handler = handler;
        return handler;
    }

    public static long setRemainingMillis(IntervalTimer owner, long remainingMillis) {
        owner.remainingMillis = remainingMillis;
        return remainingMillis;
    }

    public TimerTask createTask() {
        return new IntervalTimerTask(this);
    }

    @Deprecated
    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        remainingMillis = this.millisInFuture;
    }

    @Deprecated
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    public final void cancelTimer() {
        // Precondition: timer is non-null; cancel checks this before calling.
        timer.cancel();
        timer.purge();
        timer = null;
    }

    public void cancel() {
        if (timer != null) {
            cancelTimer();
            // Restores the full duration, so a later start counts down from the beginning again.
            remainingMillis = millisInFuture;
            state = TimerState.IDLE;
            if (handler != null) {
                // The cleanup Runnable calls onFinish and then sets the handler to null; start
                // creates a new one if it finds it null.
                handler.post(new TimerCleanupRunnable(this));
            }
        }
    }

    public void start() {
        if (timer == null && state != TimerState.RUNNING) {
            if (handler == null) {
                handler = new Handler();
            }
            timer = new Timer();
            // A first delay of 0 makes the task run at once; that first run only sets up timing,
            // and the first decrease comes one interval later.
            timer.scheduleAtFixedRate(createTask(), 0L, interval);
            // 上这句话立马执行一次

            state = TimerState.RUNNING;
        }
    }

}
