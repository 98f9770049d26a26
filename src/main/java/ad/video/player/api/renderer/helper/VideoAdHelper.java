/*
 * Builds an AdRenderer from the given context, material and tag.
 */
package ad.video.player.api.renderer.helper;

import android.content.Context;

public class VideoAdHelper {
    public static AdRenderer create(Context context, Object material, String tag) {
        return new AdRenderer(context, material, tag);
    }
}
