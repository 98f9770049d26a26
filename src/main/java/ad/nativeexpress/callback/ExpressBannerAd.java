/*
 * Implements an express ad by building a plain white vertical layout of the ad's title and
 * description inside a NativeExpressView. render replaces the view's children, wires the click
 * handler and then reports success to the listener with the slot's accepted width and height. A
 * click passes the event to e.O000000o, opens targetUrl in a new task when it is set, and then
 * tells the listener. The listener must be set before render to hear the render success.
 */
package ad.nativeexpress.callback;

import ad.sdk.base.core.internal.AdDataHolder.AdModel;
import ad.sdk.base.core.util.AppInfoUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

/** An express ad rendered on the device from its material: title, description and a click target. */
public class ExpressBannerAd implements TTNativeExpressAd {
    public final Context context;
    public final AdModel ad;
    public final AdSlot slot;
    public final NativeExpressView expressView;
    public ExpressAdInteractionListener listener;

    public ExpressBannerAd(Context context, AdModel ad, AdSlot slot) {
        this.context = context;
        this.ad = ad;
        this.slot = slot;
        this.expressView = new NativeExpressView(context);
        this.expressView.adType = ad.getSlotType();
    }

    @Override
    public View getExpressAdView() {
        return expressView;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
        // The listener is kept here and also handed to the view; destroy clears both.
        expressView.setExpressInteractionListener(listener);
    }

    @Override
    public void render() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(ad.getTitle());
        content.addView(title);
        TextView description = new TextView(context);
        description.setText(ad.getDescription());
        content.addView(description);
        // Clearing first lets render be called again without stacking layouts.
        expressView.removeAllViews();
        expressView.addView(content);
        expressView.setOnClickListener(this::onClick);
        expressView.O0000OoO();
        if (listener != null) {
            listener.onRenderSuccess(expressView, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
        }
    }

    public void onClick(View view) {
        e.O000000o(context, ad, AppInfoUtil.toAdType(ad.getSlotType()), "click", null, null, null, null);
        if (!TextUtils.isEmpty(ad.targetUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.targetUrl));
            // The context may not be an Activity, so the new-task flag is needed to start the
            // viewer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A failure to start the viewer, such as no handler for the URL, is swallowed, so the
            // listener is still told of the click.
            try {
                context.startActivity(intent);
            } catch (Throwable ignored) {
            }
        }
        if (listener != null) listener.onAdClicked(view, ad.getSlotType());
    }

    @Override
    public void destroy() {
        expressView.removeAllViews();
        listener = null;
        expressView.setExpressInteractionListener(null);
    }
}
