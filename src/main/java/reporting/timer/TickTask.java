/*
 * Runs on the java.util.Timer thread and passes each tick to MainHandler as a Message, so event
 * tracking happens on the main looper. With maxCount 4 the messages carry counts 1 to 4, and the
 * fifth run cancels the timer without posting.
 */
package reporting.timer;

import android.os.Message;

import java.util.TimerTask;

/**
 * 计时任务：每次执行计数加一，超过上限后停止计时，否则把当前计数发给主线程 Handler
 */
public class TickTask  extends TimerTask {
    public final TimerController mTimerController;
    public TickTask(TimerController timerController) {
        mTimerController = timerController;
    }
    @Override
    public void run() {
        // The returned pre-increment value is ignored; the check below reads the new count.
        TimerController.incrementCount(mTimerController);
        if (TimerController.getCount(mTimerController) > TimerController.getMaxCount(mTimerController)) {
            TimerController.stopTimer(mTimerController);

        } else {
            // Message.obtain takes a message from the shared pool instead of allocating a new one.
            Message message = Message.obtain();
            message.what = TimerController.getMessageWhat();
            message.arg1 = TimerController.getCount(mTimerController);
            TimerController.getHandler().sendMessage(message);
        }

    }
}
