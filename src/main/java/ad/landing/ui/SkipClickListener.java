/*
 * Handles the skip click. When O0000o0 exists, it logs a "detail_skip" event with optional video
 * parameters through e.O000000o, then finishes the activity in every case.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;
import com.bytedance.sdk.openadsdk.c.e;

import java.util.Map;

import ad.reward.util.AppInfoUtil;

public class SkipClickListener implements View.OnClickListener {
    public final TTVideoLandingPageActivity activity;

    public SkipClickListener(TTVideoLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (activity.O0000o0 != null) {
            Map<String, Object> extraParams = null;

            // Without a native video controller the event is still sent, with null extras.
            if (activity.O0000o0.getNativeVideoController() != null) {
                extraParams = AppInfoUtil.buildVideoParams(
                        activity.O0000o0o_2,
                        activity.O0000o0.getNativeVideoController().h(),
                        activity.O0000o0.getNativeVideoController().O0000Oo());
            }

            e.O000000o(
                    activity,
                    activity.O0000o0o_2,
                    "embeded_ad",
                    "detail_skip",
                    activity.O0000O0o(),
                    activity.O0000OOo(),
                    extraParams,
                    null);
        }

        // finish() sits outside the null check, so the page closes even when no event is logged.
        activity.finish();

    }
}
