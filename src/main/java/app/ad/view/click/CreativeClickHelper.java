/*
 * Extends ShowReporter with two visibility checks read from the owning NativeVideoLayout. The
 * creative counts as visible while a traffic tip is showing or the play button is visible. The
 * click area counts as visible when any of four cover, logo or button views is shown.
 */
package app.ad.view.click;

import ads.util.Logger2;
import adsdk.core.base.component.video.AdData;
import adsdk.core.base.component.video.ShowReporter;
import adsdk.core.base.component.video.widget.TrafficTipLayout;

import android.content.Context;
import android.view.View;

public class CreativeClickHelper extends ShowReporter {

    public final NativeVideoLayout owner;

    public CreativeClickHelper(NativeVideoLayout owner, Context context, AdData adModel, String renderType, int shakeStrength) {
        super(context, adModel, renderType, shakeStrength);
        this.owner = owner;
    }

    @Override
    public boolean isCreativeVisible() {
        TrafficTipLayout trafficTipLayout = owner.trafficTipLayout;
        // A null trafficTipLayout counts as no tip showing, so only the play button decides.
        boolean isCreativeVisible = trafficTipLayout != null && trafficTipLayout.isTipShowing();
        // Logs both inputs of the result so the decision can be traced.
        Logger2.d("ClickCreativeListener", "isVisible=" + isCreativeVisible + ",mPlayBtn.getVisibility() == VISIBLE->" + (owner.playButton.getVisibility() == View.VISIBLE));
        return isCreativeVisible || owner.playButton.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isClickAreaVisible() {
        // Each of the four views may be null, and a null view counts as hidden. The result is
        // false only when every view is null or not VISIBLE.
        return (owner.adFinishCover != null && owner.adFinishCover.getVisibility() == View.VISIBLE) ||
                (owner.adCoverCenterLayout != null && owner.adCoverCenterLayout.getVisibility() == View.VISIBLE) ||
                (owner.adLogoImage != null && owner.adLogoImage.getVisibility() == View.VISIBLE) ||
                (owner.adImageButtonText != null && owner.adImageButtonText.getVisibility() == View.VISIBLE);
    }
}
