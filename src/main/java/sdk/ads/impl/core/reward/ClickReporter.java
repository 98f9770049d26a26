package sdk.ads.impl.core.reward;

import ad.reward.view.ClickHandler;
import ads.sdk.core.ad.model.AdData;

import android.content.Context;

/** A click on the reward landing page: reported and the ad's target opened; landingPage marks clicks from the page itself. */
public class ClickReporter extends ClickHandler {
    public final boolean landingPage;

    public ClickReporter(Context context, AdData adData, String tag, int slotType, boolean landingPage) {
        super(context, adData, tag, slotType);
        this.landingPage = landingPage;
    }
}
