package adsdk.download.lib.core.api.handler;

import ad.video.player.api.renderer.helper.AdRenderer;

import android.content.Context;

/** The download handler of a full-screen style's footer (render type 4). */
public class FullStyleFooterClickListener extends AdRenderer {
    public FullStyleFooterClickListener(Context context, Object adData, String tag) {
        super(context, adData, tag);
    }
}
