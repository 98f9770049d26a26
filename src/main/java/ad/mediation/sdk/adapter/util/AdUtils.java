package ad.mediation.sdk.adapter.util;

import ads.sdk.core.ad.model.AdData;

import android.view.View;

import com.bytedance.sdk.openadsdk.c.e;

/** Slot names and the view check of a shown ad. */
public class AdUtils {
    // the slot type of a report tag
    public static int parseSlot(String tag) {
        if ("banner_ad".equals(tag)) return 1;
        if ("interaction".equals(tag)) return 2;
        if ("rewarded_video".equals(tag)) return 7;
        if ("fullscreen_interstitial_ad".equals(tag)) return 8;
        if ("draw_ad".equals(tag)) return 9;
        return 5;
    }

    // reports the size of the view the ad was shown in
    public static void checkShowView(AdData ad, View view) {
        if (view == null) return;
        e.O00000Oo(view.getContext(), ad, null, "show_view", view.getWidth() + "x" + view.getHeight());
    }
}
