package adsdk.openad.base.core.imageloader;

import ad.reward.sdk.core.view.ImageData;

import adsdk.openad.base.core.image.FullRewardExpressShowTask;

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
        if (image != null && image.getUrl() != null) FullRewardExpressShowTask.getInstance().loadImage(image.getUrl(), view);
    }
}
