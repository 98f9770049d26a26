/*
 * Wraps a native ad so that binding it to a host view container wires up click handling, show
 * reporting and visible-time tracking. The constructor stores the ad, its data and slot id, and
 * creates a renderer only for one render type. bindViews then reuses or adds an EmptyView child of
 * the container, gives it two click handlers (ordinary and creative views) and installs a
 * callback. That callback records view snapshots in adStats and uses showTime to time visible
 * periods. Calls on the callback read fields set in bindViews, so bindViews must run first.
 */
package ad.reward.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.core.EmptyView;

import ad.mediation.sdk.adapter.stats.AdStats;
import ad.mediation.sdk.adapter.util.AdUtils;
import ads.sdk.core.base.util.ResourceHelper;
import ad.base.util.text.KeyDecoder;
import ad.mediation.sdk.common.text.codec.LabelDecoder;
import ad.mediation.sdk.common.text.codec.tables.basic.StringLookup;
import ad.mediation.sdk.common.text.codec.tables.extra.FieldNames;
import ad.video.player.api.renderer.helper.AdRenderer;
import ad.video.player.api.renderer.helper.VideoAdHelper;
import ads.sdk.core.ad.model.AdData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeAdWrapper {
    public final TTNativeAd nativeAd;
    public final AdData adData;
    public AdRenderer mRenderer;
    public TTNativeAd.AdInteractionListener listener;
    /**
     * Start of the current visible period in milliseconds; 0 means no period is open, and the
     * callbacks reset it to 0 after reporting a duration.
     */
    public long showTime;
    public final Context context;
    public List<View> clickViews = new ArrayList<>();
    public String slotId = StringLookup.text("");
    /**
     * Stays null until setBidPrice is called and is passed as is with the show report.
     */
    public Double bidPrice = null;
    public AdStats adStats = new AdStats();

    public NativeAdWrapper(Context context, TTNativeAd nativeAd, AdData data, String slotId) {
        this.nativeAd = nativeAd;
        this.adData = data;
        this.context = context;
        this.slotId = slotId;
        // Only render type 4 gets a renderer; for any other type mRenderer stays null and that
        // null is handed to both click handlers.
        if (this.adData.getRenderType() == 4) {
            this.mRenderer = VideoAdHelper.create(this.context, this.adData, this.slotId);
        }
    }

    public void setBidPrice(Double price) {
        this.bidPrice = price;
    }

    public AdStats getAdStats() {
        return this.adStats;
    }


    /**
     * Checks direct children only, returns the first EmptyView found, and returns null when there
     * is none, including for an empty container.
     */
    public final EmptyView findEmptyView(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof EmptyView) {
                return (EmptyView) container.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Does nothing until bindViews has set a listener; interactionType is not used.
     */
    public void onCreativeClick(View view, int interactionType) {
        if (this.listener == null) {
            return;
        }
        this.listener.onAdCreativeClick(view, this.nativeAd);
    }

    public void bindViews(ViewGroup container, List<View> imageViews, List<View> refClickViews,
            List<View> creativeViews, View extraView, TTNativeAd.AdInteractionListener interactionListener) {
        // The listener is stored before any view is wired, so onCreativeClick can forward clicks
        // as soon as handlers exist.
        this.listener = interactionListener;
        container.addOnLayoutChangeListener(new ContainerLayoutListener(this, container));
        // Keeps the caller's list object itself, so later changes to imageViews show up in the
        // show report's per-view data.
        this.clickViews = imageViews;
        e.O000000o(this.adData);
        EmptyView emptyView = findEmptyView(container);
        // Reusing an existing EmptyView keeps a second bindViews on the same container from adding
        // another one.
        if (emptyView == null) {
            emptyView = new EmptyView(this.context, container);
            container.addView(emptyView);
        }
        emptyView.O000000o();
        emptyView.setRefClickViews(refClickViews);
        if (imageViews != null) {
            // mark each image view so it is handled as a creative view
            for (View view : this.clickViews) {
                if (view != null) {
                    view.setTag(ResourceHelper.getId(AdRuntime.getAppContext(), KeyDecoder.decode("")), Boolean.valueOf(true));
                }
            }
            // creativeViews is changed in place and must be non-null whenever imageViews is
            // non-null.
            creativeViews.addAll(imageViews);
        }
        emptyView.setRefCreativeViews(creativeViews);
        // One extras map is shared by both handlers.
        Map<String, Object> extras = new HashMap<>();
        extras.put(KeyDecoder.decode(""), 1);
        // The two handlers differ only in class and listener adapter; refClickViews go to this one
        // and creativeViews, image views included, to the creative one.
        ClickHandler clickHandler = new ClickHandler(this.context, this.adData, this.slotId,
                AdUtils.parseSlot(this.slotId));
        clickHandler.a(container);
        clickHandler.setExtraView(extraView);
        clickHandler.setRenderer(this.mRenderer);
        clickHandler.setNativeAd(this.nativeAd);
        clickHandler.setExtras(extras);
        clickHandler.setInteractionListener(new ClickListenerAdapter(this, interactionListener));
        ClickHandler creativeHandler = new CreativeClickHandler(this.context, this.adData, this.slotId,
                AdUtils.parseSlot(this.slotId));
        creativeHandler.a(container);
        creativeHandler.setExtraView(extraView);
        creativeHandler.setRenderer(this.mRenderer);
        creativeHandler.setNativeAd(this.nativeAd);
        creativeHandler.setExtras(extras);
        creativeHandler.setInteractionListener(new CreativeClickListenerAdapter(this, interactionListener));
        emptyView.O000000o(refClickViews, clickHandler);
        emptyView.O000000o(creativeViews, creativeHandler);
        emptyView.setCallback(new EmptyView.O000000o_2() {
            @Override
            public void a() {
                adStats.record(System.currentTimeMillis(), ViewState.of(container));
            }

            @Override
            @Keep
            public void a(View shownView) {
                adStats.record(System.currentTimeMillis(), ViewState.of(container));
                showTime = System.currentTimeMillis();
                Map<String, Object> showParams = new HashMap<>();
                if (clickViews != null) {
                    JSONArray array = new JSONArray();
                    for (View view : clickViews) {
                        if (view != null) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put(FieldNames.get(""), view.getWidth());
                                object.put(FieldNames.get(""), view.getHeight());
                                object.put(FieldNames.get(""), view.getAlpha());
                            } catch (Throwable ignored) {}
                            array.put(object);
                        }
                    }
                    showParams.put(FieldNames.get(""), array.toString());
                }
                if (container != null) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put(LabelDecoder.decode(""), container.getWidth());
                        object.put(FieldNames.get(""), container.getHeight());
                        object.put(FieldNames.get(""), container.getAlpha());
                    } catch (Throwable ignored) {}
                    showParams.put(FieldNames.get(""), object.toString());
                }
                e.a(context, adData, slotId, showParams, bidPrice);
                TTNativeAd.AdInteractionListener showListener = interactionListener;
                if (showListener != null) {
                    showListener.onAdShow(nativeAd);
                }
                // View checking runs only for ads whose data asks for it.
                if (adData.shouldTrackView()) {
                    AdUtils.checkShowView(adData, shownView);
                }
            }

            @Override
            public void a(boolean visible) {
                // A visible event, or any event while no period is open, restarts the timer;
                // otherwise the elapsed time is reported and the period closed. Example: showTime
                // 1000 and a hide at 4000 reports "3000" and sets showTime to 0; a second hide
                // then takes the first branch and starts timing at its own time.
                if (visible || showTime <= 0L) {
                    adStats.record(System.currentTimeMillis(), ViewState.of(container));
                    showTime = System.currentTimeMillis();
                } else {
                    String duration = "" + (System.currentTimeMillis() - showTime);
                    adStats.record(System.currentTimeMillis(), ViewState.of(container));
                    e.a(duration, adData, slotId, adStats);
                    showTime = 0L;
                }
            }

            @Override
            public void b() {
                // Reports the open period only when one exists, and the reset to 0 keeps the same
                // period from being reported twice.
                if (showTime > 0L) {
                    e.a("" + (System.currentTimeMillis() - showTime), adData, slotId, adStats);
                    showTime = 0L;
                }
            }
        });
        // Show checking is turned on only after the handlers and the callback are in place.
        emptyView.setNeedCheckingShow(true);
    }
}
