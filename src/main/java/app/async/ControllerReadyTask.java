/*
 * Runnable that, when run, calls b() on the stored RewardDislikeToastShowTask, so that call
 * happens on whichever thread or executor runs this task.
 */
package app.async;

import com.ironsource.sdk.controller.p;

public final class ControllerReadyTask implements Runnable {
    public p controller;
    public RewardDislikeToastShowTask callback;

    public ControllerReadyTask(p controller, RewardDislikeToastShowTask rewardDislikeToastShowTask) {
        this.controller = controller;
        this.callback = rewardDislikeToastShowTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.b();
    }
}
