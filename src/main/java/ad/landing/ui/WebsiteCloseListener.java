/*
 * Click listener that finishes its TTWebsiteActivity, whichever view was clicked.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;

/**
 * OnClickListener that finishes a TTWebsiteActivity.
 */
public class WebsiteCloseListener implements android.view.View.OnClickListener {

    public final TTWebsiteActivity activity;

    public WebsiteCloseListener(TTWebsiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
