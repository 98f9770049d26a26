/*
 * Links a click on an ad's views to the ad's link. onClick lets the inherited ShowReporter
 * handling run, then performClick picks the link, opens it and tells the InteractionListener.
 * performClick can also be called directly, which skips the inherited step. The setters and
 * a(View) only store what they are given.
 */
package ad.reward.view;

import ad.sdk.lib.ads.core.Interactions;
import ad.video.player.api.renderer.helper.AdRenderer;
import ads.sdk.core.ad.model.AdData;
import app.sdk.ad.core.model.TouchEvent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Map;

/** A click on an ad's views: reported, the ad's target opened (interaction 2 or 3), then the listener told. */
public class ClickHandler extends Interactions.ShowReporter implements TouchEvent {
    public final AdData adData;
    public View container;
    public View extraView;
    public AdRenderer renderer;
    public TTNativeAd nativeAd;
    public Map<String, Object> extras;
    public InteractionListener interactionListener;

    public interface InteractionListener {
        void onClick(View view, int interactionType);
    }

    public ClickHandler(Context context, AdData adData, String tag, int slotType) {
        super(context, adData, tag, slotType);
        this.adData = adData;
    }

    public void a(View container) {
        this.container = container;
    }

    public void setExtraView(View view) {
        this.extraView = view;
    }

    public void setRenderer(AdRenderer renderer) {
        this.renderer = renderer;
    }

    public void setNativeAd(TTNativeAd ad) {
        this.nativeAd = ad;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The inherited ShowReporter click handling runs first, before any link opens.
        super.onClick(view);
        performClick(view);
    }

    // opens the ad's target and tells the listener
    public void performClick(View view) {
        int type = adData.getInteractionType();
        String url = adData.getTargetUrl();
        // a VAST ad's click goes to its click-through
        if (adData.getTrackingInfo() != null && !TextUtils.isEmpty(adData.getTrackingInfo().clickThroughUrl)) url = adData.getTrackingInfo().clickThroughUrl;
        // Only interaction types 2 and 3 open a link, and only with a non-empty URL; any other
        // type goes straight to the listener.
        if ((type == 2 || type == 3) && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed so the intent can be started from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A failed start, such as no app for the URL, is swallowed so the listener below is
            // still told.
            try {
                context.startActivity(intent);
            } catch (Throwable ignored) {
            }
        }
        // The listener hears the type whether or not a link opened.
        if (interactionListener != null) interactionListener.onClick(view, type);
    }
}
