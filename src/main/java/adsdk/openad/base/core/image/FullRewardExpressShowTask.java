package adsdk.openad.base.core.image;

import android.widget.ImageView;

import sdk.ads.impl.core.image.AdImageLoader;

/** Loads an image of a full-screen style into its view. */
public class FullRewardExpressShowTask {
    public static final FullRewardExpressShowTask INSTANCE = new FullRewardExpressShowTask();

    public static FullRewardExpressShowTask getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, ImageView view) {
        AdImageLoader.getInstance().loadImage(url, view);
    }
}
