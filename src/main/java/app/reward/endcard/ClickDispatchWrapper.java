/*
 * Click listener that runs an optional delegate first, then reports the current play position from
 * the EndCardContext to the ad's click tracker.
 */
package app.reward.endcard;

import app.sdk.ad.core.component.reward.EndCardContext;

import android.view.View;

public class ClickDispatchWrapper implements View.OnClickListener {
    public final View.OnClickListener delegate;
    public final EndCardContext info;
    public final BaseVideoLayout owner;

    public ClickDispatchWrapper(BaseVideoLayout owner, View.OnClickListener delegate, EndCardContext info) {
        this.owner = owner;
        this.delegate = delegate;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        if (delegate != null) {
            delegate.onClick(view);
        }
        // Reporting is skipped when the ad data, its tracking info or its click tracker is null;
        // the delegate has already run by then.
        if (owner.adData == null || owner.adData.getTrackingInfo() == null ||
            owner.adData.getTrackingInfo().getClickTracker() == null) return;
        owner.adData.getTrackingInfo().getClickTracker().reportPlayTime(info.getPlayPosition());
    }
}
