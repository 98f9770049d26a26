/*
 * Click handler that opens TTWebsiteActivity through its static O000000o, passing the activity,
 * the value from TTAppOpenAdActivity.O000000o(activity) and the fixed label "open_ad".
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;

public class AppOpenClickListener implements View.OnClickListener {

    public final TTAppOpenAdActivity activity;

    public AppOpenClickListener(TTAppOpenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Failures are only printed, so a click that cannot open the page never crashes the
        // screen.
        try {
            TTWebsiteActivity.O000000o(activity, TTAppOpenAdActivity.O000000o(activity), "open_ad");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
