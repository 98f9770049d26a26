// Stand-in for Google Mobile Ads: what a full-screen ad (interstitial, app open, landing page) does.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

public abstract class FullScreenAd {
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected FullScreenAd(ResponseInfo responseInfo) {
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** An ad shows once; a second show fails through the callback. */
    public void show(Activity activity) {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(
                        new AdError(1, "The ad has already been shown.", AdError.DOMAIN));
            }
            return;
        }
        shown = true;
        open(activity);
    }

    public final void open(Context context) {
        AdActivity.open(context, this);
    }

    protected String title() {
        return "Test Ad";
    }

    protected void onShown() {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }

    protected void onClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    protected void onDismissed() {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
