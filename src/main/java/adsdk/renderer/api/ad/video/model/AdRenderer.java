package adsdk.renderer.api.ad.video.model;

import android.content.Context;

import adsdk.core.base.component.video.AdData;
import com.bytedance.sdk.openadsdk.c.e;

/**
 * The download part of an app-download video ad (interaction type 4): a click on the ad starts
 * the app's download, reported under the ad's tag.
 */
public class AdRenderer {
    public final Context context;
    public final AdData ad;
    public final String tag;
    public int downloadClicks;

    public AdRenderer(Context context, AdData ad, String tag) {
        this.context = context;
        this.ad = ad;
        this.tag = tag;
    }

    public void onDownloadClick() {
        downloadClicks++;
        e.O00000Oo(context, ad, tag, "click_start", downloadClicks);
    }
}
