/*
 * Holds an ImageData and hands it, together with a target view, to the shared AdImageLoader; of is
 * a plain factory, and into can be called again for other views.
 */
package adsdk.openad.base.core.imageloader;

import ad.reward.sdk.core.view.ImageData;

import sdk.ads.impl.core.image.AdImageLoader;

import android.widget.ImageView;

/** The cover image of a full-screen style. */
public class VideoCacheLoader {
    public final ImageData image;

    public VideoCacheLoader(ImageData image) {
        this.image = image;
    }

    public static VideoCacheLoader of(ImageData image) {
        return new VideoCacheLoader(image);
    }

    public void into(ImageView view) {
        AdImageLoader.getInstance().loadImage(image, view);
    }
}
