/*
 * On click, passes the Link2 activity's O0000o0o_2 and an empty string to
 * TTDelegateActivity.O000000o; the clicked view is not used.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageLink2Activity;

public class Link2ClickListener implements View.OnClickListener {
    public final TTVideoLandingPageLink2Activity activity;
    public Link2ClickListener(TTVideoLandingPageLink2Activity activity) {
        this.activity = activity;

    }
    @Override
    public void onClick(View view) {
        TTDelegateActivity.O000000o(activity.O0000o0o_2, "");
    }

}
