package ad.video.player.api.renderer.helper;

import android.content.Context;

/** The video part of an ad, for ads whose material is a video. */
public class AdRenderer {
    public final Context context;
    public final Object material;
    public final String tag;

    public AdRenderer(Context context, Object material, String tag) {
        this.context = context;
        this.material = material;
        this.tag = tag;
    }

    // the ad's app download: its download url (or target) opened in the browser
    public void startDownload() {
        String url = null;
        if (material instanceof ads.sdk.core.ad.model.AdData) {
            ads.sdk.core.ad.model.AdData ad = (ads.sdk.core.ad.model.AdData) material;
            url = ad.getAppInfo() != null && !android.text.TextUtils.isEmpty(ad.getAppInfo().getDownloadUrl()) ? ad.getAppInfo().getDownloadUrl() : ad.getTargetUrl();
        }
        if (url == null || context == null) return;
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Throwable ignored) {
        }
    }
}
