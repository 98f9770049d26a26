/*
 * Owns one timer and its tick task: startTimer schedules TickTask every intervalMillis after an
 * equal first delay, and cancelTimer stops both. The count and the limit belong to each instance,
 * while the message code and the main-looper handler are static and shared by every instance. The
 * static helpers give TickTask and MainHandler access to these fields.
 */
package reporting.timer;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

public class TimerController {
    public int count = 0;
    public int intervalMillis = 60 * 1000;
    public Timer timer;
    public TimerTask task;
    public static int messageWhat = 1;
    public int maxCount = 4;
    public static Handler handler = new MainHandler(Looper.getMainLooper());

    public TimerController() {
        task = new TickTask(this);
    }

    /**
     * 开始计时任务
     */
    public void startTimer() {
        timer = new Timer();
        // With the default 60,000 ms, ticks run at minutes 1 to 4 and the run at minute 5 cancels.
        // This works once per instance: the task is created only in the constructor and
        // cancelTimer sets it to null, so a second start throws.
        timer.schedule(task, intervalMillis, intervalMillis);
    }


    /**
     * 关闭定时器
     */

    public final void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        if (this.task != null) {
            this.task.cancel();
            this.task = null;
        }
    }

    public static int getCount(TimerController tc) {
        return tc.count;
    }

    public static int incrementCount(TimerController tc) {
        // Post-increment: returns the value before adding one.
        return tc.count++;
    }

    public static void stopTimer(TimerController tc) {
        tc.cancelTimer();
    }

    public static int getMaxCount(TimerController tc) {
        return tc.maxCount;
    }

    public static int getMessageWhat() {
        return messageWhat;
    }

    public static Handler getHandler() {
        return handler;
    }
}
