/*
 * A native ad built from one ad model and native ad type that also keeps the callback that created
 * it.
 */
package ad.reward.view;

import android.content.Context;

import adsdk.open.ad.reward.view.nativead.NativeAdBase;

public class NativeAdItem extends NativeAdBase {
    public final NativeLoadCallback loader;

    public NativeAdItem(NativeLoadCallback loader, Context context, AdModels.AdData model, int type) {
        super(context, model, type);
        this.loader = loader;
    }
}
