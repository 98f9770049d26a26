/*
 * Builds an image request for an ad image's URL; width, height and type keep their defaults.
 */
package ad.sdk.impl.business.cache;

import ad.sdk.impl.base.image.ImageRequest;
import ad.sdk.impl.business.core.WebsiteOpenClickListener.ImageData;

public class VideoCacheLoader {
    public static ImageRequest create(ImageData image) {
        return new ImageRequest(image.getUrl());
    }
}
