/*
 * Click listener that runs an optional delegate first, then fires a click on the ad's video
 * tracker with the current play position from the EndCardContext.
 */
package app.reward.endcard;

import app.sdk.ad.core.component.reward.EndCardContext;

import android.view.View;

public class ClickForwardWrapper implements View.OnClickListener {
    public final View.OnClickListener delegate;
    public final EndCardContext info;
    public final BaseVideoLayout owner;

    public ClickForwardWrapper(BaseVideoLayout owner, View.OnClickListener delegate, EndCardContext info) {
        this.owner = owner;
        this.delegate = delegate;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        if (delegate != null) {
            delegate.onClick(view);
        }
        // Reporting is skipped when the ad data or its tracking info is null; the delegate still
        // runs in that case.
        if (owner.adData == null || owner.adData.getTrackingInfo() == null) return;
        owner.adData.getTrackingInfo().getVideoTracker().fireClick(info.getPlayPosition());
    }
}
