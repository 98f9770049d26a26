/*
 * Handles the result of an ad request for a TTLandingPageActivity. A non-null AdGroup has its raw
 * data parsed as JSON and passed to the object from O0000O0o, after the flag from O00000oo is set
 * to false. An error, or any exception while doing this, calls TTLandingPageActivity.O000000o with
 * 0.
 */
package ad.landing.ui;

import ad.sdk.lib.ads.core.AdEntities.AdGroup;
import ad.sdk.lib.ads.core.request.RequestCallback;

import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;

import org.json.JSONObject;

public class LandingPageJsCallback implements RequestCallback {
    public final TTLandingPageActivity activity;

    public LandingPageJsCallback(TTLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String str) {
        TTLandingPageActivity.O000000o(this.activity, 0);
    }

    @Override
    public void onSuccess(AdGroup adGroup) {
        // A null AdGroup is ignored, so neither the success path nor the call with 0 runs.
        if (adGroup != null) {
            try {
                TTLandingPageActivity.O00000oo(this.activity).set(false);
                TTLandingPageActivity.O0000O0o(this.activity).O00000Oo(new JSONObject(adGroup.getRawData()));
            } catch (Exception e) {
                TTLandingPageActivity.O000000o(this.activity, 0);
            }
        }
    }
}
