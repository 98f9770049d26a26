/*
 * Styles a native ad view built from the splash_native_ad_new layout. It makes the media view crop
 * its image to fill, and sets the view's height to about a 16:9 ratio of the screen width.
 * getContainer returns null.
 */
package ads.nativead.style;

import ads.nativead.style.api.NativeAdStyle;

import app.ads.core.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.MediaView;

public class MediaStyle implements NativeAdStyle {

    @Override
    public int getLayoutRes() {
        return R.layout.splash_native_ad_new;
    }

    @Override
    public ViewGroup getContainer() {
        return null;
    }

    @Override
    public void applyStyle(View view) {
        MediaView mediaView = view.findViewById(R.id.ad_media);
        if (mediaView != null) {
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            
            // Set 16:9 ratio
            int screenWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = mediaView.getLayoutParams();
            // The height is the screen width divided by 1.78 and truncated to an int. For example,
            // a 1080px-wide screen gives a 606px height.
            int targetHeight = (int) (screenWidth / 1.78f);
            params.height = targetHeight;
            mediaView.setLayoutParams(params);
        }
    }
}
