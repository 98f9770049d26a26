// Stand-in for Pangle SDK: a loaded express (server-rendered) ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Pangle's version also has getInteractionType, setDislikeCallback and more.
 */
public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void destroy();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
