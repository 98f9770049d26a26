/*
 * Loads AdMob native ads and binds a loaded one into a view inflated from a style's layout. load
 * creates one NativeAdWrapper up front and shares it with NativeLoadListener, which stores the ad
 * in it, and with NativeAdListener, which reports clicks, closes and impressions to the show
 * listener the wrapper holds. createView later puts the caller's show listener on that same
 * wrapper, inflates the style's layout, casts its root to NativeAdView and fills it through
 * bindAd.
 */
package ads.mediation.admob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.core.R;
import ads.nativead.binder.ViewAdBinder;
import app.ads.core.listener.CacheableAd;
import ads.nativead.style.api.NativeAdStyle;

public class AdMobNativeLoader implements ViewAdBinder {
    public String adUnitId;

    public AdMobNativeLoader(String unitId) {
        this.adUnitId = unitId;
    }

    @Override
    public void load(@NonNull Context context, app.ads.core.listener.AdLoadListener callback) {
        // One wrapper instance goes to both listeners, so the show listener set in createView is
        // the one their events reach.
        app.ads.core.cached.NativeAdWrapper wrapper = new app.ads.core.cached.NativeAdWrapper(adUnitId, adUnitId);
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        builder.forNativeAd(new NativeLoadListener(this, callback, wrapper));
        builder.withAdListener(new NativeAdListener(this, callback, wrapper));
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public View createView(@NonNull Context context, @NonNull CacheableAd wrapper, @NonNull NativeAdStyle style, app.ads.core.listener.AdShowListener showListener) {
        app.ads.core.cached.NativeAdWrapper nativeWrapper = unwrap(wrapper);
        if (nativeWrapper == null) {
            if (showListener != null) {
                showListener.onError(10011, "Ad show error");
            }
            return null;
        }
        // Stored before inflating, so any event NativeAdListener receives afterwards goes to the
        // listener of the latest createView call.
        nativeWrapper.setShowListener(showListener);
        NativeAd nativeAd = nativeWrapper.getNativeAd();
        int layoutId = style.getLayoutRes();
        // A style without a layout resource (0) yields a null view, and no error reaches the show
        // listener.
        if (layoutId == 0) {
            return null;
        }
        // The style's container supplies layout parameters only; with attachToRoot false the
        // caller must add the returned view itself.
        View adView = LayoutInflater.from(context).inflate(layoutId, style.getContainer(), false);
        style.applyStyle(adView);
        if (adView == null) {
            return null;
        }
        // The inflated layout's root must be a NativeAdView, otherwise this cast throws
        // ClassCastException.
        NativeAdView adViewV2 = (NativeAdView) adView;
        bindAd(nativeAd, adViewV2, style);
        return adViewV2;
    }

    public final app.ads.core.cached.NativeAdWrapper unwrap(CacheableAd wrapper) {
        app.ads.core.cached.NativeAdWrapper nativeWrapper = null;
        try {
            // A wrong type is caught as a cast failure and gives null; the wrapper itself is
            // returned, and createView reads the NativeAd from it.
            nativeWrapper = (app.ads.core.cached.NativeAdWrapper) wrapper;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nativeWrapper;
    }

    /**
     * Registers each asset view found by id in the layout, then fills it from the ad. A missing
     * body or call to action becomes INVISIBLE, while a missing icon or rating becomes GONE. A
     * rating below 3, such as 2.5, is hidden like a missing one, while 3.0 is shown. setNativeAd
     * runs last, after all asset views are registered.
     */
    public final void bindAd(@NonNull NativeAd nativeAd, @NonNull NativeAdView adView, @NonNull NativeAdStyle style) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));


        // The headline is guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (adView.getBodyView() != null) {
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }

        View ctaView = adView.getCallToActionView();
        if (ctaView != null) {
            if (nativeAd.getCallToAction() == null) {
                ctaView.setVisibility(View.INVISIBLE);
            } else {
                ctaView.setVisibility(View.VISIBLE);
                ((Button) ctaView).setText(nativeAd.getCallToAction());
            }
        }


        if (adView.getIconView() != null) {
            NativeAd.Image icon = nativeAd.getIcon();

            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setBackground(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getStarRatingView() != null) {
            if (nativeAd.getStarRating() == null || nativeAd.getStarRating() < 3) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getMediaView() != null) {
            adView.getMediaView().setImageScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        adView.setNativeAd(nativeAd);
    }
}
