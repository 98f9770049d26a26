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
}
