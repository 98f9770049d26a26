/*
 * Forwards each playable event name and JSON payload unchanged to the a method of the object
 * returned by TTPlayableLandingPageActivity.O00000o for the held activity.
 */
package ad.landing.ui;

import ad.sdk.lib.ads.playable.PlayableEventCallback;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

import org.json.JSONObject;

public class PlayableEventSender implements PlayableEventCallback {
    public final TTPlayableLandingPageActivity activity;

    public PlayableEventSender(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(String str, JSONObject jSONObject) {
        TTPlayableLandingPageActivity.O00000o(this.activity).a(str, jSONObject);
    }
}
