package ads.sdk.core.ad.cache;

import ads.sdk.core.base.image.ImageRequest;

/**
 * Image loads of the ad's materials.
 */
public class VideoCacheLoader {

    public static ImageRequest load(String url) {
        return new ImageRequest(url);
    }
}
