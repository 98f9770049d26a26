/*
 * Holds one shared instance, returned by getInstance; load wraps the url in a new ImageRequest on
 * each call.
 */
package sdk.ads.impl.core.cache;

import ads.sdk.core.base.image.ImageRequest;

/** Image loads of the reward landing page. */
public class VideoCacheLoader {
    public static final VideoCacheLoader INSTANCE = new VideoCacheLoader();

    public static VideoCacheLoader getInstance() {
        return INSTANCE;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(url);
    }
}
