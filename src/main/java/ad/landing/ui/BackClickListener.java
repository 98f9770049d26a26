/*
 * Handles a back-button click on the video landing page. If activity.O000000o reports it can step
 * back, it steps back. Otherwise it either defers to onBackPressed, or logs a "detail_back" event
 * through e.O000000o and finishes the activity. Nothing happens at all when activity.O000000o is
 * null.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;
import com.bytedance.sdk.openadsdk.c.e;

import java.util.Map;

import ad.reward.util.AppInfoUtil;

public class BackClickListener implements View.OnClickListener {
    public final TTVideoLandingPageActivity activity;
    public BackClickListener(TTVideoLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null activity.O000000o makes the whole click a no-op, so the activity is not finished
        // either.
        if (activity.O000000o != null) {
            // 网页可回退时先回退网页
            if (activity.O000000o.O00000o0()) {
                activity.O000000o.O00000o();
            } else {
                // When this static check on the activity is true, the activity's own back handling
                // runs instead of the event report below.
                if (TTVideoLandingPageActivity.O000000o(activity)) {
                    activity.onBackPressed();
                } else {
                    // extraParams stays null unless both O0000o0 and its native video controller
                    // exist; the report is still sent, with null extras.
                    Map<String, Object> extraParams = null;
                    if (activity.O0000o0 != null && activity.O0000o0.getNativeVideoController() != null) {
                        extraParams = AppInfoUtil.buildVideoParams(
                                activity.O0000o0o_2,
                                activity.O0000o0.getNativeVideoController().h(),
                                activity.O0000o0.getNativeVideoController().O0000Oo());
                    }

                    e.O000000o(
                            activity,
                            activity.O0000o0o_2,
                            "embeded_ad",
                            "detail_back",
                            activity.O0000O0o(),
                            activity.O0000OOo(),
                            extraParams,
                            null);

                    // finish() runs after the report call, so the event is logged before the page
                    // closes.
                    activity.finish();
                }
            }
        }

    }
}
