/*
 * Main-thread handler that turns timer ticks into analytics events: TickTask sends messages whose
 * what is TimerController's shared code and whose arg1 is the tick count, and counts 1 to 4 each
 * map to their own decoded event name.
 */
package reporting.timer;

import app.analytics.AppsFlyerTracker;
import app.referrer.Strings;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainHandler extends Handler {

    public MainHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        String event;
        super.handleMessage(msg);
        // Messages with any other what are ignored.
        if (TimerController.getMessageWhat() == msg.what) {
            switch (msg.arg1) {
                case 1:
                    event = Strings.decode("");
                    break;
                case 2:
                    event = Strings.decode("");
                    break;
                case 3:
                    event = Strings.decode("");
                    break;
                case 4:
                    event = Strings.decode("");
                    // On the fourth tick every pending callback and message on the shared handler
                    // is removed, so nothing queued after it runs; the event is still tracked
                    // below.
                    if (TimerController.getHandler() != null) {
                        //当前延时的runnable停止
                        TimerController.getHandler().removeCallbacksAndMessages(null);
                        break;
                    }
                    break;
                default:
                    // Any other arg1 tracks an event with an empty name.
                    event = "";
                    break;
            }
            AppsFlyerTracker.Companion.getInstance().trackEvent(event, null);
        }
    }
}
