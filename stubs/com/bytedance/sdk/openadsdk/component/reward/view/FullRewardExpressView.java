// Stand-in for Pangle SDK: the express (template) view of a full-screen/reward ad; with no template engine here it always falls back to the backup view through the project's own render listener.
package com.bytedance.sdk.openadsdk.component.reward.view;

import adsdk.core.internal.base.express.render.ExpressRenderListener;
import adsdk.core.internal.base.express.render.ExpressShowCallback;
import adsdk.core.internal.component.reward.widget.view.FullRewardExpressRenderListener;
import adsdk.core.internal.component.reward.widget.view.FullRewardExpressShowTask;

import app.sdk.ad.core.model.express.ExpressVideoListenerProxy;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.nativeexpress.FullRewardExpressBackupView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

public class FullRewardExpressView extends FrameLayout {
    public final Object ad;
    public final NativeExpressView expressView;
    public final ExpressRenderListener renderListener;
    public FullRewardExpressBackupView O000OoO;

    public FullRewardExpressView(Context context, Object ad) {
        super(context);
        this.ad = ad;
        expressView = new NativeExpressView(context);
        addView(expressView);
        renderListener = new FullRewardExpressRenderListener(this);
    }

    /**
     * Renders, then shows on the next frame; the callback gets the view that shows.
     */
    // the template's time: seconds left, seconds played
    public String remainingTime;
    public int playedSeconds;

    public void updateTime(String remaining, int played, int flag) {
        remainingTime = remaining;
        playedSeconds = played;
    }

    public boolean render(ExpressShowCallback callback) {
        boolean rendered = renderListener.onBackupRender(expressView, 107);
        if (rendered) post(new FullRewardExpressShowTask(this, callback));
        return rendered;
    }

    public FrameLayout videoFrame;
    public FrameLayout backupBackground;
    public View.OnClickListener clickListener;
    public View.OnClickListener clickCreativeListener;
    public ExpressVideoListenerProxy videoListenerProxy;
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    public boolean paused;
    public boolean released;

    // the end card's express view: rendered at once through the backup view, the video in its own frame
    public FullRewardExpressView(Context context, Object ad, AdSlot slot, String codeId, boolean preferExpress) {
        this(context, ad);
        backupBackground = new FrameLayout(context);
        addView(backupBackground, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        videoFrame = new FrameLayout(context);
        backupBackground.addView(videoFrame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        render(null);
        setOnClickListener(v -> {
            if (clickListener != null) clickListener.onClick(v);
            if (interactionListener != null) interactionListener.onAdClicked(v, 0);
        });
    }

    public FrameLayout getVideoFrameLayout() {
        return videoFrame;
    }

    public View getBackupContainerBackgroundView() {
        return backupBackground;
    }

    // true once the view was rendered (the backup view stands in for the template)
    public boolean O0000Ooo() {
        return O000OoO != null && !released;
    }

    // 1: rendered by the template engine, 2: by the backup view
    public int getDynamicShowType() {
        return O000OoO != null ? 2 : 0;
    }

    public void O0000Oo0() {
        paused = false;
    }

    public void O0000O0o() {
        paused = true;
    }

    public void O0000OOo() {
        paused = true;
    }

    public void O0000Oo() {
        released = true;
        removeAllViews();
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setClickCreativeListener(View.OnClickListener listener) {
        clickCreativeListener = listener;
    }

    public void setExpressVideoListenerProxy(ExpressVideoListenerProxy listener) {
        videoListenerProxy = listener;
    }

    public void setExpressInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    public static Object O000000o(FullRewardExpressView view) {
        return view.ad;
    }

    public static void O000000o(FullRewardExpressView view, ExpressShowCallback callback) {
        View shown = view.O000OoO != null ? view.O000OoO : view.expressView;
        shown.setVisibility(View.VISIBLE);
        if (callback != null) callback.onShow(shown);
    }
}
