/*
 * End-card click handler that opens the ShowCallback's URL through the ad's link info. It skips
 * the click when the ad data, its material info or its link info is null.
 */
package adsdk.core.internal.component.reward.widget.view;

import adsdk.core.internal.component.model.ClickCallback;
import ads.sdk.core.ad.model.EndCardClickHandler;
import adsdk.core.internal.component.model.event.EventCallback;
import adsdk.core.internal.component.reward.widget.ShowCallback;

public class WebsiteClickAction extends EndCardClickHandler {
    public final EndCardHolder holder;
    public final ShowCallback callback;

    public WebsiteClickAction(EndCardHolder holder, String tag, EventCallback eventCallback, ClickCallback clickCallback, ShowCallback showCallback) {
        // The tag and the event and click callbacks go to EndCardClickHandler; this class keeps
        // only the holder and the ShowCallback.
        super(tag, eventCallback, clickCallback);
        this.holder = holder;
        this.callback = showCallback;
    }

    @Override
    public void onClick() {
        // The holder's adData is read on each click, so it reflects the value at click time, not
        // at construction.
        if (this.holder.adData != null && this.holder.adData.getMaterialInfo() != null && this.holder.adData.getMaterialInfo().getLinkInfo() != null) {
            this.holder.adData.getMaterialInfo().getLinkInfo().openUrl(this.callback.getUrl());
        }
    }
}
