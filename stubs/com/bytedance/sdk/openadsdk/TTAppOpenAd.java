// Stand-in for Pangle SDK: a loaded app-open ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTAppOpenAd {
    void setOpenAdInteractionListener(AppOpenAdInteractionListener listener);

    void showAppOpenAd(Activity activity);

    interface AppOpenAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdCountdownToZero();
    }
}
