// Stand-in for Google Mobile Ads: a native ad with plain placeholder assets.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final ResponseInfo responseInfo;
    private final AdListener listener;
    private final Image icon = new Image() {
        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(Color.rgb(52, 168, 83));
        }
    };

    public NativeAd(ResponseInfo responseInfo, AdListener listener) {
        this.responseInfo = responseInfo;
        this.listener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Every asset here is a fixed value, the same for each ad; the real NativeAd returns what the
     * server sent.
     */
    public String getHeadline() {
        return "Test Ad";
    }

    public String getBody() {
        return "A plain local ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public Double getStarRating() {
        return 4.0;
    }

    public String getPrice() {
        return null;
    }

    Drawable mediaImage() {
        return new ColorDrawable(Color.rgb(66, 133, 244));
    }

    void recordImpression() {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    /** A click opens the landing page; returning from it closes the ad, as the SDK reports. */
    void performClick(Context context) {
        if (listener != null) {
            listener.onAdClicked();
        }
        // The landing page is a local placeholder activity; the real SDK opens the advertiser's
        // page.
        new FullScreenAd(responseInfo) {
            @Override
            protected String title() {
                return "Landing page";
            }

            @Override
            protected void onShown() {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }

            @Override
            protected void onClicked() {
            }

            @Override
            protected void onDismissed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }.open(context);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
