package ad.sdk.base.core.internal.banner;

import ad.nativeexpress.callback.ExpressBannerAd;
import ad.sdk.base.core.internal.AdDataHolder.AdModel;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;

/** Express ad of its own slot kind; rendered like the banner. */
public class BannerAd extends ExpressBannerAd {
    public BannerAd(Context context, AdModel ad, AdSlot slot) {
        super(context, ad, slot);
    }
}
