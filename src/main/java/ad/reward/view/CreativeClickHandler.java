package ad.reward.view;

import ads.sdk.core.ad.model.AdData;

import android.content.Context;

/** A click on an ad's creative views (image, button). */
public class CreativeClickHandler extends ClickHandler {
    public CreativeClickHandler(Context context, AdData adData, String tag, int slotType) {
        super(context, adData, tag, slotType);
    }
}
