// Stand-in for Pangle SDK: a loaded native (feed) ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pangle's TTNativeAd also gives images, icon, source and more.
 */
public interface TTNativeAd {
    String getTitle();

    String getDescription();

    int getInteractionType();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
