/*
 * Countdown that logs each tick through Logger. When it finishes, it either retries the controller
 * load with the next attempt number or, on the third attempt, posts a ControllerLoadFailTask
 * through the controller.
 */
package app.async;

import android.os.CountDownTimer;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.utils.Logger;

public final class ControllerLoadTimer extends CountDownTimer {
    public final x controller;
    /**
     * The attempt number this timer guards. ControllerInitTask and ControllerStageTask both start
     * at 1.
     */
    public int retryCount;

    // Always runs for 50 seconds with one-second ticks; the duration arguments are not used.
    public ControllerLoadTimer(x controller, long millisInFuture, long countDownInterval, int retryCount) {
        super(50000L, 1000L);
        this.controller = controller;
        this.retryCount = retryCount;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        Logger.i(x.O0000o00(this.controller), "Loading Controller Timer Tick" + " " + millisUntilFinished);
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        Logger.i(x.O0000o00(this.controller), "Loading Controller Timer Finish");
        // Only the exact value 3 stops retrying. A timer with retryCount 1 calls a(2), one with 2
        // calls a(3), and one with 3 posts the failure task.
        if (this.retryCount == 3) {
            this.controller.O00000o0(new ControllerLoadFailTask(this));
        } else {
            this.controller.a(this.retryCount + 1);
        }
    }
}
