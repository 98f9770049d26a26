/*
 * Passes a named JS method call on to a PlayableHost that is held only through a WeakReference, so
 * this handler does not keep the host reachable.
 */
package ad.landing.ui;

import ad.sdk.lib.ads.playable.PlayableHost;
import ad.sdk.lib.base.bridge.JsCallContext;
import ad.sdk.lib.base.bridge.JsMethod;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class PlayableJsMethodHandler extends JsMethod<JSONObject, JSONObject> {
    public final TTPlayableLandingPageActivity activity;
    public final WeakReference reference;

    public PlayableJsMethodHandler(TTPlayableLandingPageActivity activity, WeakReference weakReference) {
        this.activity = activity;
        this.reference = weakReference;
    }

    @Override
    public JSONObject invoke(JSONObject jSONObject, JsCallContext callContext) throws Exception {
        try {
            // Returns null in two cases: when the host has been collected, and when any throwable
            // is caught, including a failed cast. Callers therefore cannot tell these cases apart
            // from a null result of handleJsMethod.
            PlayableHost playableHost = (PlayableHost) this.reference.get();
            return playableHost == null ? null : playableHost.handleJsMethod(getMethodName(), jSONObject);
        } catch (Throwable e) {
            return null;
        }
    }
}
