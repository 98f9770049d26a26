/*
 * End-card click handler that passes its string, callback and reporter to EndCardClickHandler and,
 * when onEndcardAction runs, fires a click on the host ad's video tracker using the
 * EndCardContext's play position.
 */
package app.reward.endcard;

import app.sdk.ad.core.component.reward.EndCardContext;
import ad.sdk.impl.business.core.ClickReporter;
import ads.sdk.core.ad.model.EndCardClickHandler;
import adsdk.core.internal.component.model.event.EventCallback;

public class EndcardClickHandler extends EndCardClickHandler {

    public final BaseVideoLayout host;
    public final EndCardContext listener;

    public EndcardClickHandler(BaseVideoLayout host, String s, EventCallback callback,
                               ClickReporter handler, EndCardContext listener) {
        super(s, callback, handler);
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onEndcardAction() {
        // Returns without reporting when the host has no ad data or tracking info.
        if (host.adData == null || host.adData.getTrackingInfo() == null) return;
        host.adData.getTrackingInfo().getVideoTracker().fireClick(listener.getPlayPosition());
    }

}
