// Stand-in for Pangle SDK: the express (template) view of a full-screen/reward ad; with no template engine here it always falls back to the backup view through the project's own render listener.
package com.bytedance.sdk.openadsdk.component.reward.view;

import adsdk.core.internal.base.express.render.ExpressRenderListener;
import adsdk.core.internal.base.express.render.ExpressShowCallback;
import adsdk.core.internal.component.reward.widget.view.FullRewardExpressRenderListener;
import adsdk.core.internal.component.reward.widget.view.FullRewardExpressShowTask;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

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
    public boolean render(ExpressShowCallback callback) {
        boolean rendered = renderListener.onBackupRender(expressView, 107);
        if (rendered) post(new FullRewardExpressShowTask(this, callback));
        return rendered;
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
