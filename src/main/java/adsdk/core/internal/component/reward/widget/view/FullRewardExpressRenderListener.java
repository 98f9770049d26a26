/*
 * Supplies the fallback render for a FullRewardExpressView. It builds a
 * FullRewardExpressBackupView from the rendered view's context, stores it on the owner, and binds
 * it to that view. The boolean result tells the caller whether the fallback was set up.
 */
package adsdk.core.internal.component.reward.widget.view;

import adsdk.core.internal.base.express.render.ExpressRenderListener;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.component.reward.view.FullRewardExpressView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.FullRewardExpressBackupView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

public class FullRewardExpressRenderListener implements ExpressRenderListener {
    public final FullRewardExpressView expressView;

    public FullRewardExpressRenderListener(FullRewardExpressView expressView) {
        this.expressView = expressView;
    }

    /**
     * The parameter shadows the field: the parameter is the view being rendered, and the field is
     * the owner that keeps the backup. Any exception, including a failed cast when the view is not
     * a NativeExpressView, yields false.
     */
    @Override
    public boolean onBackupRender(ViewGroup expressView, int reason) {
        try {
            ((NativeExpressView) expressView).O0000OoO();
            FullRewardExpressView fullRewardExpressView = this.expressView;
            // The backup is stored on the owner's O000OoO field before it is bound, so a bind that
            // throws still leaves it assigned.
            fullRewardExpressView.O000OoO = new FullRewardExpressBackupView(expressView.getContext());
            fullRewardExpressView.O000OoO.O000000o(FullRewardExpressView.O000000o(fullRewardExpressView), (NativeExpressView) expressView);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
