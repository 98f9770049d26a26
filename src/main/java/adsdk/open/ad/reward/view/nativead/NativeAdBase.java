/*
 * Backs TTNativeAd with an AdModels.AdData. The text getters read the model, and
 * registerViewForInteraction adds an EmptyView to the app's container, binds the click views and
 * creative views to handlers, and sets a show callback. Each click handler first calls e.O000000o
 * with the model and the tags embeded_ad and click, then tells the app's listener. The show
 * callback calls e.a before onAdShow.
 */
package adsdk.open.ad.reward.view.nativead;

import ad.reward.view.AdModels;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.core.EmptyView;

import java.util.List;

/** A loaded native ad: its texts, and the app's views bound to its show and click reports. */
public class NativeAdBase implements TTNativeAd {
    public final Context context;
    public final AdModels.AdData model;
    public final int type;

    public NativeAdBase(Context context, AdModels.AdData model, int type) {
        this.context = context;
        this.model = model;
        this.type = type;
    }

    @Override
    public String getTitle() { return model.title; }

    @Override
    public String getDescription() { return model.description; }

    @Override
    public int getInteractionType() { return model.interactionType; }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        EmptyView emptyView = new EmptyView(context, container);
        // The EmptyView is added to the container before any view list or callback is bound to it.
        container.addView(emptyView);
        // Inside these lambdas this is the NativeAdBase, which is passed to the listener as the
        // ad.
        emptyView.O000000o(clickViews, v -> {
            e.O000000o(context, model, "embeded_ad", "click", null, null, null, null);
            if (listener != null) listener.onAdClicked(v, this);
        });
        emptyView.O000000o(creativeViews, v -> {
            e.O000000o(context, model, "embeded_ad", "click", null, null, null, null);
            if (listener != null) listener.onAdCreativeClick(v, this);
        });
        emptyView.setCallback(new EmptyView.O000000o_2() {
            public void a() {
            }

            public void a(View view) {
                e.a(context, model, "embeded_ad", null, null);
                // Inside the anonymous class the ad has to be named NativeAdBase.this, because
                // plain this would be the callback.
                if (listener != null) listener.onAdShow(NativeAdBase.this);
            }

            public void a(boolean visible) {
            }

            public void b() {
            }
        });
        // Called last, after both view lists and the callback are set.
        emptyView.O000000o();
    }
}
