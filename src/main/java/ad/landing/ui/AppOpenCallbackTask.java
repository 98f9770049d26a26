/*
 * BaseTask that, when run, calls executeAppOpenAdCallback on the activity's O00000o() object. It
 * passes the value from TTAppOpenAdActivity.O0000o0(activity) together with callbackTag.
 */
package ad.landing.ui;

import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity;

import ad.sdk.core.base.log.Logger2;
import ad.sdk.core.base.task.BaseTask;

public class AppOpenCallbackTask extends BaseTask {
    public final TTAppOpenAdActivity activity;
    /**
     * Forwarded unchanged as the second callback argument; it is separate from the tag handed to
     * BaseTask.
     */
    public final String callbackTag;

    public AppOpenCallbackTask(final TTAppOpenAdActivity activity, final String tag, final String callbackTag) {
        super(tag);
        this.activity = activity;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        // Any Throwable, including one raised when O00000o() returns null, is logged instead of
        // thrown, so the task always returns normally.
        try {
            activity.O00000o().executeAppOpenAdCallback(
                    TTAppOpenAdActivity.O0000o0(activity), callbackTag);
        } catch (Throwable t) {
            Logger2.logError("TTAppOpenAdActivity",
                    "executeAppOpenAdCallback execute throw Exception : ", t);
        }
    }
}
