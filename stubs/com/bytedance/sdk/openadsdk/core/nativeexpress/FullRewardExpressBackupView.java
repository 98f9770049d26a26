// Stand-in for Pangle SDK: the plain backup view of a full-screen/reward express ad (the ad's title over its express frame).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FullRewardExpressBackupView extends FrameLayout {
    public final TextView titleView;
    public Object ad;

    public FullRewardExpressBackupView(Context context) {
        super(context);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void O000000o(Object ad, NativeExpressView expressView) {
        this.ad = ad;
        titleView.setText(String.valueOf(ad));
        expressView.removeAllViews();
        expressView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
