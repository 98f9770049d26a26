/*
 * Video progress listener that shows the remaining playback time, in whole seconds, in a text view
 * fetched from the landing activity through its static accessor O0000OOo. Only updateCountdown
 * does any work.
 */
package ad.landing.ui;

import app.media.player.controller.VideoController;
import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageLink2Activity;

/**
 * Progress listener for TTVideoLandingPageLink2Activity that updates the countdown text.
 */
public class LandingCountdownListener implements VideoController.ProgressListener {

    public final TTVideoLandingPageLink2Activity activity;

    public LandingCountdownListener(TTVideoLandingPageLink2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeEvent(long currentTime, int period) {
    }

    @Override
    public void updateCountdown(long current, long duration) {
        // The view can be null, and then the update is skipped.
        if (TTVideoLandingPageLink2Activity.O0000OOo(this.activity) == null) {
            return;
        }
        // Integer division truncates and negative values clamp to zero, so current 3400 ms of
        // 10000 ms shows 6600 / 1000 = 6.
        int displaySec = (int) Math.max(0L, (duration - current) / 1000L);
        TTVideoLandingPageLink2Activity.O0000OOo(this.activity).setText("" + displaySec);
        // Visibility 8 is View.GONE, so the countdown disappears once it reaches zero.
        if (displaySec <= 0) {
            TTVideoLandingPageLink2Activity.O0000OOo(this.activity).setVisibility(8);
        }
    }

    @Override
    public void onTimeError(long currentTime, int errorCode) {
    }

    @Override
    public void onFinish() {
    }
}
