/*
 * Click handler for the playable page's download button, built on ShowReporter. The base class
 * handles the click first, then two activity flags are set through O00000o0 and O00000o. Last, the
 * "click_playable_download_button_loading" label is sent through e.O00000oO with a map holding the
 * playable URL.
 */
package ad.landing.ui;

import ad.sdk.lib.ads.core.AdEntities.AdModel;
import ad.sdk.core.component.common.ImageSpecs.ImageSpec;
import ad.sdk.lib.ads.core.Interactions.ShowReporter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.c.e;

import java.util.HashMap;
import java.util.Map;

public class PlayableDownloadClickListener extends ShowReporter {
    public final TTPlayableLandingPageActivity activity;

    public PlayableDownloadClickListener(TTPlayableLandingPageActivity activity, Context context, AdModel adModel, String str, int i) {
        super(context, adModel, str, i);
        this.activity = activity;
    }

    @Override
    public void handleClick(View view, float f, float f2, float f3, float f4, SparseArray<ImageSpec> sparseArray, boolean z) {
        AdModel adModel = this.adModel;
        // When the ad's click type is 1, only clicks with z true get through, while other click
        // types always do. With click type 1 and z false nothing runs, not even the base handler.
        if (adModel != null && adModel.getClickType() == 1 && !z) {
            return;
        }
        super.handleClick(view, f, f2, f3, f4, sparseArray, z);
        TTPlayableLandingPageActivity.O00000o0(this.activity, true);
        TTPlayableLandingPageActivity.O00000o(this.activity, true);
        Map hashMap = new HashMap();
        hashMap.put("playable_url", TTPlayableLandingPageActivity.O0000Oo0(this.activity));
        e.O00000oO(this.activity, TTPlayableLandingPageActivity.O000000o(this.activity), this.tag, "click_playable_download_button_loading", hashMap);
    }
}
