package ad.sdk.core.component.widget.web;

import ad.sdk.core.component.common.ImageSpecs;

import android.util.SparseArray;
import android.view.View;

import org.json.JSONObject;

/**
 * Events an ad's web page sends to the page that shows it.
 */
public class JsEvents {

    public interface EventCallback {
        // a click on the page's reward bar: where it went down and up, and the views it covered
        void onRewardBarEvent(View view, float downX, float downY, float upX, float upY, SparseArray<ImageSpecs.ImageSpec> specs, int clickType, int clickArea, int scene);

        void onJsEvent(String event, JSONObject json);
    }
}
