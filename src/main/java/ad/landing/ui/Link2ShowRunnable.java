/*
 * Switches the Link2 page from one view to another. It sets a flag on the activity, hides the view
 * returned by O00000oO and shows the one returned by O00000oo. Unless O0000O0o is true, it then
 * reports the time elapsed since O00000o through e.O000000o, with false as the last argument.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageLink2Activity;
import com.bytedance.sdk.openadsdk.c.e;

public class Link2ShowRunnable implements Runnable {
    public final TTVideoLandingPageLink2Activity activity;

    public Link2ShowRunnable(TTVideoLandingPageLink2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            TTVideoLandingPageLink2Activity.O00000Oo(activity, true);
            TTVideoLandingPageLink2Activity.O00000oO(activity).setVisibility(View.GONE);
            TTVideoLandingPageLink2Activity.O00000oo(activity).setVisibility(View.VISIBLE);

            // The report is skipped when O0000O0o returns true; exceptions from any step are
            // swallowed.
            if (!TTVideoLandingPageLink2Activity.O0000O0o(activity)) {
                e.O000000o(activity, activity.O0000o0o_2, activity.O000O0o0,
                        System.currentTimeMillis() - TTVideoLandingPageLink2Activity.O00000o(activity),
                        false);
            }
        } catch (Exception ignored) {
        }
    }
}
