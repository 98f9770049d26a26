/*
 * Click listener that reports the label "landingpage_split_screen" through e.O00000Oo, along with
 * the application context from AdRuntime and the activity's O0000o0o_2 field.
 */
package ad.landing.ui;

import android.view.View;

import ad.reward.view.AdRuntime;
import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageLink2Activity;
import com.bytedance.sdk.openadsdk.c.e;

/**
 * OnClickListener for TTVideoLandingPageLink2Activity that reports a "landingpage_split_screen" event.
 */
public class LandingSplitScreenClickListener implements android.view.View.OnClickListener {

    public final TTVideoLandingPageLink2Activity activity;

    public LandingSplitScreenClickListener(TTVideoLandingPageLink2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // O0000o0o_2 is read on each click, so the value current at that moment is reported.
        e.O00000Oo(AdRuntime.getAppContext(), this.activity.O0000o0o_2, "landingpage_split_screen");
    }
}
