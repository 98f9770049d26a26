package ad.nativeexpress.callback;

import ad.sdk.base.core.internal.AdDataHolder.AdModel;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;

/** Express ad of its own slot kind; rendered like the banner. */
public class DrawExpressAd extends ExpressBannerAd {
    public DrawExpressAd(Context context, AdModel ad, AdSlot slot) {
        super(context, ad, slot);
    }
}
