package adsdk.core.internal.component.reward.widget.view;

import ads.sdk.core.ad.model.AdData;

/** The ad an end card is shown for. */
public class EndCardHolder {
    public AdData adData;

    public EndCardHolder(AdData adData) {
        this.adData = adData;
    }
}
