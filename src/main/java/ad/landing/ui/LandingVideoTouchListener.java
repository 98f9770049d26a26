/*
 * Touch listener that reports "click_video" through the activity's static O000000o, once per
 * gesture.
 */
package ad.landing.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageLink2Activity;

/**
 * OnTouchListener for TTVideoLandingPageLink2Activity that reports a "click_video" event on touch down.
 */
public class LandingVideoTouchListener implements View.OnTouchListener {

    public final TTVideoLandingPageLink2Activity activity;

    public LandingVideoTouchListener(TTVideoLandingPageLink2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, so the moves and the release of the same gesture
        // don't report again.
        if (event.getAction() == 0) {
            TTVideoLandingPageLink2Activity.O000000o(this.activity, "click_video");
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
