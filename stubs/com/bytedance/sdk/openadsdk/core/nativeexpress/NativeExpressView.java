// Stand-in for Pangle SDK: container of a rendered express ad; tells the ad's listener when it shows.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.nativeexpress.callback.ExpressScrollListener;
import ad.nativeexpress.callback.ExpressVisibilityTask;
import ad.nativeexpress.callback.HideExpressTask;
import ad.nativeexpress.callback.ShowExpressTask;

public class NativeExpressView extends FrameLayout {
    public int lastVisibility = View.GONE;
    public boolean scrolled;
    public boolean rendered;
    public boolean showReported;
    public int adType;
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    public final Runnable visibilityCheck = new ExpressVisibilityTask(this);
    public final ExpressScrollListener scrollListener = new ExpressScrollListener(this);

    public NativeExpressView(Context context) {
        super(context);
    }

    public void setExpressInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    // marks that the view scrolled since the last visibility check
    public static void O000000o(NativeExpressView view) {
        view.scrolled = true;
    }

    public static Runnable O00000Oo(NativeExpressView view) {
        return view.visibilityCheck;
    }

    // visibility as the ad sees it; the first time a rendered ad is visible it counts as shown
    public void O00000Oo(int visibility) {
        scrolled = false;
        lastVisibility = visibility;
        if (visibility == View.VISIBLE && rendered && !showReported) {
            showReported = true;
            if (interactionListener != null) interactionListener.onAdShow(this, adType);
        }
    }

    // render finished
    public void O0000OoO() {
        rendered = true;
        post(visibilityCheck);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        post(visibilityCheck);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        removeCallbacks(visibilityCheck);
        new HideExpressTask(this).run();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        post(visibility == View.VISIBLE ? new ShowExpressTask(this) : new HideExpressTask(this));
    }
}
