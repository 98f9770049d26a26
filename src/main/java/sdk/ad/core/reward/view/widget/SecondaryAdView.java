package sdk.ad.core.reward.view.widget;

import ads.sdk.core.ad.model.AdData;

import android.content.Context;

/** Clicks on a rendered ad's creative area (its button). */
public class SecondaryAdView extends PrimaryAdView {
    public SecondaryAdView(Context context, AdData adData, String tag, int slotType) {
        super(context, adData, tag, slotType);
    }
}
