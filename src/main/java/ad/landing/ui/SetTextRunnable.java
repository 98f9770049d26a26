/*
 * Sets the given text on the activity's O000O00o view when run, skipping it if the view is null or
 * the activity is finishing.
 */
package ad.landing.ui;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

public class SetTextRunnable implements Runnable {
    public final TTVideoLandingPageActivity activity;
    public final String text;
    public SetTextRunnable(TTVideoLandingPageActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        if (activity.O000O00o !=null && !activity.isFinishing()){
            activity.O000O00o.setText(text);
        }
    }
}
