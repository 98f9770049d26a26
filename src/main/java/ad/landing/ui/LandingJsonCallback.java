/*
 * Receives the result of an ad request. On success it clears the activity's O000OOo0 flag, parses
 * the group's raw data as JSON and passes it to O0000Oo0.O00000Oo. Errors and parse failures both
 * call TTVideoLandingPageActivity.O000000o(activity, 0).
 */
package ad.landing.ui;

import ad.sdk.lib.ads.core.AdEntities.AdGroup;
import ad.sdk.lib.ads.core.request.RequestCallback;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

import org.json.JSONObject;

public class LandingJsonCallback implements RequestCallback {
    public final TTVideoLandingPageActivity activity;
    public LandingJsonCallback(TTVideoLandingPageActivity activity) {
this.activity=activity;
    }

    @Override
    public void onError(int code, String message) {
        TTVideoLandingPageActivity.O000000o(activity,0);
    }

    @Override
    public void onSuccess(AdGroup adGroup) {
        // A null group does nothing, not even the error path.
        if (adGroup!=null) {
            try {
                // The flag is cleared before parsing, so it stays false even if parsing fails.
                activity.O000OOo0.set(false);
                JSONObject lozJson = new JSONObject(adGroup.getRawData());
                activity.O0000Oo0.O00000Oo(lozJson);
            } catch (Exception ignored) {
                TTVideoLandingPageActivity.O000000o(activity,0);
            }
        }
    }
}
