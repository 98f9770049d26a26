// Stand-in for Google Mobile Ads: shows the native ad's main image.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Holds only a still image here; the real MediaView can also play the ad's video.
 */
public class MediaView extends FrameLayout {
    private final ImageView image;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        image.setScaleType(scaleType);
    }

    void setImage(Drawable drawable) {
        image.setImageDrawable(drawable);
    }
}
