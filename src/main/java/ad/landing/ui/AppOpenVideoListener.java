/*
 * Drives the app-open activity from video player events. Errors and timeouts both call
 * O00000o0(activity) and finish the activity, completion is only logged, and every progress tick
 * updates the activity.
 */
package ad.landing.ui;

import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity;

import ad.media.video.player.api.base.controller.core.VideoPlayer;
import ad.sdk.core.base.log.Logger2;

public class AppOpenVideoListener implements VideoPlayer.VideoCallback {

    public final TTAppOpenAdActivity activity;

    public AppOpenVideoListener(TTAppOpenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoError(long position, int code) {
        Logger2.logInfo("TTAppOpenAdActivity", "onError");
        TTAppOpenAdActivity.O00000o0(activity);
        activity.finish();
    }

    @Override
    public void onVideoComplete(long position, int code) {
        Logger2.logInfo("TTAppOpenAdActivity", "onComplete");
    }

    @Override
    public void onVideoTimeOut() {
        Logger2.logInfo("TTAppOpenAdActivity", "onTimeOut");
        TTAppOpenAdActivity.O00000o0(activity);
        activity.finish();
    }

    @Override
    public void onVideoProgress(long position, long duration) {
        // Each tick passes the position to O000000o(activity, position). Next, unless O0000o0_3 is
        // set, O00000o() is called on the O00000o(activity) object when its O00000Oo() is true,
        // and O0000O0o(activity) runs last.
        TTAppOpenAdActivity.O000000o(activity, position);
        if (!activity.O0000o0_3 && TTAppOpenAdActivity.O00000o(activity).O00000Oo()) {
            TTAppOpenAdActivity.O00000o(activity).O00000o();
        }
        TTAppOpenAdActivity.O0000O0o(activity);
    }
}
