/*
 * Click listener that passes three fields of the video landing activity to the static
 * TTWebsiteActivity.O000000o.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;
import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageLink2Activity;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;

/**
 * OnClickListener for TTVideoLandingPageLink2Activity that hands the activity's data to TTWebsiteActivity.
 */
public class LandingLinkClickListener implements android.view.View.OnClickListener {

    public final TTVideoLandingPageLink2Activity activity;

    public LandingLinkClickListener(TTVideoLandingPageLink2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The fields are read through the TTVideoLandingPageActivity type, which the Link2
        // activity must extend for this assignment to compile. They are read at click time, not
        // when the listener is built.
        TTVideoLandingPageActivity outer = this.activity;
        TTWebsiteActivity.O000000o(outer.O00000oO_4, outer.O0000o0o_2, outer.O000O0o0);
    }
}
