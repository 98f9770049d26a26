/*
 * Wraps one loaded full-screen video ad for the caller. Only the first showFullScreenVideoAd call
 * with a non-null activity does anything. That call hands the interaction listener to
 * AdCallbackManager and starts the full-screen video activity by class name, passing the ad's JSON
 * as the "ad" extra.
 */
package ads.fullscreen.endcard;

import ad.reward.view.AdCallbackManager;

import ads.sdk.core.ad.model.AdData;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * A loaded full-screen video ad; showing it opens the full-screen video page once.
 */
public class FullScreenVideoAdImpl implements TTFullScreenVideoAd {
    public static final String ACTIVITY = "com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity";

    public final AdData adData;
    public FullScreenVideoAdInteractionListener listener;
    public boolean shown;

    public FullScreenVideoAdImpl(AdData adData) {
        this.adData = adData;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        if (shown || activity == null) return;
        shown = true;
        // The listener is registered before the activity starts, so the page can find it.
        AdCallbackManager.getInstance().setFullScreenListener(listener);
        activity.startActivity(new Intent().setClassName(activity, ACTIVITY).putExtra("ad", adData.json.toString()));
    }
}
