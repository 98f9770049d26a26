// Stand-in for Google Mobile Ads: the native ad's container; records the impression once shown, clicks on assets.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View starRatingView;
    private MediaView mediaView;
    private NativeAd nativeAd;
    private boolean impressionRecorded;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        if (mediaView != null) {
            mediaView.setImage(ad.mediaImage());
        }
        View.OnClickListener click = v -> ad.performClick(getContext());
        for (View v : new View[]{headlineView, bodyView, callToActionView, iconView, starRatingView, mediaView}) {
            if (v != null) {
                v.setOnClickListener(click);
            }
        }
        if (isAttachedToWindow()) {
            recordImpression();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        recordImpression();
    }

    /**
     * The impression counts as soon as the view is attached to a window; the real SDK waits until
     * the ad is actually visible on screen.
     */
    private void recordImpression() {
        if (nativeAd != null && !impressionRecorded) {
            impressionRecorded = true;
            nativeAd.recordImpression();
        }
    }

    public View getHeadlineView() { return headlineView; }

    public void setHeadlineView(View v) { headlineView = v; }

    public View getBodyView() { return bodyView; }

    public void setBodyView(View v) { bodyView = v; }

    public View getCallToActionView() { return callToActionView; }

    public void setCallToActionView(View v) { callToActionView = v; }

    public View getIconView() { return iconView; }

    public void setIconView(View v) { iconView = v; }

    public View getStarRatingView() { return starRatingView; }

    public void setStarRatingView(View v) { starRatingView = v; }

    public MediaView getMediaView() { return mediaView; }

    public void setMediaView(MediaView v) { mediaView = v; }
}
