// Stand-in for Pangle SDK: a loaded interaction (dialog) ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

public interface TTInteractionAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void setPrice(Double price);

    void win(Double price);

    void loss(Double winPrice, String lossReason, String channelId);

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    void showInteractionAd(Activity activity);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
