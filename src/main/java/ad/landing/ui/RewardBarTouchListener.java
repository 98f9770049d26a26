/*
 * Extends SecondaryAdView so that a valid click on the reward bar also notifies
 * TTBaseVideoActivity through onRewardBarClick(view).
 */
package ad.landing.ui;

import ad.sdk.core.component.common.ImageSpecs;
import ads.sdk.core.ad.model.AdData.AdModel;
import sdk.ad.core.reward.view.widget.SecondaryAdView;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class RewardBarTouchListener extends SecondaryAdView {

    public final TTBaseVideoActivity activity;

    public RewardBarTouchListener(
            TTBaseVideoActivity activity,
            Context context,
            AdModel adModel,
            String str,
            int openType) {
        // Context, ad model, string and open type go straight to SecondaryAdView; the activity is
        // kept only for click forwarding.
        super(context, adModel, str, openType);
        this.activity = activity;
    }

    @Override
    public void handleClick(View view,
                            float f,
                            float f2,
                            float f3,
                            float f4,
                            SparseArray<ImageSpecs.ImageSpec> specs,
                            boolean z) {
        // Base click handling always runs first. The activity is notified afterwards, and only
        // when isValidClick accepts the view and flag, so rejected clicks still get the superclass
        // behaviour.
        super.handleClick(view, f, f2, f3, f4, specs, z);
        if (!isValidClick(view, z)) {
            return;
        }
        activity.onRewardBarClick(view);
    }
}
