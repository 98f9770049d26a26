/*
 * Routes JavaScript bridge events to TTBaseVideoActivity through its static O000000o overloads,
 * using the activity held by the given VideoHost.
 */
package ad.landing.ui;

import ad.sdk.core.component.widget.web.JsEvents;
import ad.sdk.core.component.common.ImageSpecs;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import org.json.JSONObject;

public class VideoJsEventListener implements JsEvents.EventCallback {

    public final VideoHost host;

    public VideoJsEventListener(final VideoHost host) {
        this.host = host;
    }

    @Override
    public void onRewardBarEvent(View view, float f, float f2, float f3, float f4, SparseArray<ImageSpecs.ImageSpec> specs, int i, int i2, int i3) {
        // Reward bar events pass the view, the four floats, the spec array and the three ints
        // through unchanged.
        TTBaseVideoActivity.O000000o(host.activity, view, f, f2, f3, f4, specs, i, i2, i3);
    }

    @Override
    public void onJsEvent(String str, JSONObject json) {
        // Named JS events forward the event name and JSON payload exactly as received.
        TTBaseVideoActivity.O000000o(host.activity, str, json);
    }
}
